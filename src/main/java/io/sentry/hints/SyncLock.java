package io.sentry.hints;

/**
 * A plain monitor object for code that synchronizes on a shared registry.
 */
public final class SyncLock {
}
