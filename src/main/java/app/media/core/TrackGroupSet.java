package app.media.core;

/** The track groups a period exposes. */
public class TrackGroupSet {}
