package app.core;

/**
 * What an SDK log line is about.
 */
public enum LogCategory {
    APP_EVENTS
}
