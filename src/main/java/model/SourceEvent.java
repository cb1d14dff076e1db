package model;

/** What a source reports, such as a new timeline. */
public class SourceEvent {}
