package app.media.core;

/** Describes the media that a load is for. */
public class MediaLoadInfo {}
