package app.media.core;

/** A media source (Media3 MediaSource). */
public interface Source {}
