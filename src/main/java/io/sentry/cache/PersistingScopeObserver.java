package io.sentry.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

/**
 * Keeps the scope on disk: sentryOptions is the options, lazyBreadcrumbQueue the breadcrumb queue,
 * opened on first use (without a queue given, the JSON array of breadcrumbs.json in the scope
 * cache).
 */
public final class PersistingScopeObserver {
    public final SentryOptions sentryOptions;
    public final Lazy lazyBreadcrumbQueue;

    public PersistingScopeObserver(SentryOptions options, Supplier<Object> breadcrumbQueue) {
        sentryOptions = options;
        lazyBreadcrumbQueue = new Lazy(breadcrumbQueue != null ? breadcrumbQueue : () -> new io.sentry.cache.tape.ObjectQueue() {
            @Override
            public synchronized void add(Object value) {
                List<Object> breadcrumbs = new ArrayList<>();
                Object stored = read(sentryOptions, "breadcrumbs.json", List.class);
                if (stored != null) {
                    breadcrumbs.addAll((List<?>) stored);
                }
                breadcrumbs.add(value);
                store(breadcrumbs, "breadcrumbs.json");
            }

            @Override
            public void clear() {
                delete("breadcrumbs.json");
            }
        });
    }

    /** Writes the value to the named file of the scope cache through the options' serializer. */
    public void store(Object value, String fileName) {
        File file = file(fileName);
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (java.io.Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            sentryOptions.getSerializer().serialize(value, writer);
        } catch (IOException e) {
            sentryOptions.getLogger().log(SentryLevel.ERROR, "Error persisting " + fileName, e);
        }
    }

    /** Reads a stored value of the given type from the scope cache; null when missing or unreadable. */
    public Object read(SentryOptions options, String fileName, Class<?> type) {
        String dir = options.getCacheDirPath();
        File file = dir == null ? null : new File(new File(dir, ".scope-cache"), fileName);
        if (file == null || !file.exists()) {
            return null;
        }
        try (java.io.Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return options.getSerializer().deserialize(reader, type);
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, "Error reading entity from scope cache: " + fileName, e);
            return null;
        }
    }

    /** Deletes the named file of the scope cache. */
    public void delete(String fileName) {
        File file = file(fileName);
        if (file != null) {
            file.delete();
        }
    }

    private File file(String fileName) {
        String dir = sentryOptions.getCacheDirPath();
        return dir == null ? null : new File(new File(dir, ".scope-cache"), fileName);
    }

    /** A value made on first use (by getValue). */
    public static final class Lazy {
        private final Supplier<Object> supplier;
        private Object value;

        Lazy(Supplier<Object> supplier) {
            this.supplier = supplier;
        }

        public synchronized Object getValue() {
            if (value == null) {
                value = supplier.get();
            }
            return value;
        }
    }
}
