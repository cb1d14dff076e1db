package app.media.core;

/** A stream of samples of one track. */
public interface SampleInput {}
