package appevents;

/**
 * When logged events are sent: AUTO flushes them on the SDK's own schedule.
 */
public enum FlushMode {
    AUTO
}
