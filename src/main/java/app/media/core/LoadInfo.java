package app.media.core;

/** Describes the data being loaded. */
public class LoadInfo {}
