package model;

/** A media item a source is built for. */
public class MediaEntry {}
