package app.media.core;

/** A media load event. */
public class LoadEvent {
}
