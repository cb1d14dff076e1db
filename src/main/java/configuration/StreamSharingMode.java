package configuration;

/** What a use case captures for. */
public enum StreamSharingMode {
    STREAM_SHARING
}
