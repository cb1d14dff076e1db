/*
 * Defines four severity levels, declared in order from DEBUG to ERROR.
 */
package io.sentry;

public enum SentryLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
