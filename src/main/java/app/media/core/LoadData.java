package app.media.core;

/** Data of a media load. */
public class LoadData {
}
