/*
 * Holds SDK settings that other code reads through getters: a logger that never falls to null, a
 * cache directory from which the outbox path is derived, a serializer built around these same
 * options, a list of scope observers, and fixed timeout and queue limits.
 * findPersistingScopeObserver scans the observer list for the persisting scope observer.
 */
package io.sentry;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SentryOptions {
    /**
     * Starts as the no-op logger, so getLogger returns a usable logger even before setLogger is
     * called.
     */
    private ILogger logger = NoOpLogger.INSTANCE;
    private String cacheDirPath;
    public Object envelopeReader;
    public ISerializer serializer = new JsonSerializer(this);
    /**
     * Copy-on-write, so a scan in findPersistingScopeObserver works on a snapshot and does not
     * throw if observers are added meanwhile.
     */
    public final List<Object> scopeObservers = new CopyOnWriteArrayList<>();
    public String spotlightConnectionUrl;
    private final long shutdownTimeoutMillis = 2000;
    private final long flushTimeoutMillis = 15000;
    private final int maxQueueSize = 30;
    private final List<String> inAppIncludes = new CopyOnWriteArrayList<>();
    private final List<String> inAppExcludes = new CopyOnWriteArrayList<>();

    public ILogger getLogger() {
        return logger;
    }

    public void setLogger(ILogger logger) {
        // A null argument restores the no-op logger instead of storing null.
        this.logger = logger == null ? NoOpLogger.INSTANCE : logger;
    }

    public void setCacheDirPath(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }

    /** The outbox lives in the cache dir; without a cache dir there is none. */
    public String getOutboxPath() {
        // For example, "/data/cache" gives "/data/cache/outbox" where the separator is "/"; a null
        // or empty cache dir gives null.
        return cacheDirPath == null || cacheDirPath.isEmpty() ? null : cacheDirPath + File.separator + "outbox";
    }

    public Object getEnvelopeReader() {
        return envelopeReader;
    }

    public ISerializer getSerializer() {
        return serializer;
    }

    public long getFlushTimeoutMillis() {
        return flushTimeoutMillis;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    public List<String> getInAppIncludes() {
        return inAppIncludes;
    }

    public List<String> getInAppExcludes() {
        return inAppExcludes;
    }

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public io.sentry.cache.PersistingScopeObserver findPersistingScopeObserver() {
        // Returns the first persisting observer in list order, or null if none is registered.
        for (Object observer : scopeObservers) {
            if (observer instanceof io.sentry.cache.PersistingScopeObserver persisting) {
                return persisting;
            }
        }
        return null;
    }

    public String getSpotlightConnectionUrl() {
        return spotlightConnectionUrl;
    }

    public long getShutdownTimeoutMillis() {
        return shutdownTimeoutMillis;
    }
}
