package app.media.core;

/** A component that loads media in sequence (Media3 SequenceableLoader). */
public interface SequencedLoader {}
