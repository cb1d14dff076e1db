package loader;

import model.LoadData;

/**
 * Fetches data from a source; loadData is the load in progress, and data to be cached first is
 * kept in dataToCache until the rescheduled job writes it.
 */
public final class SourceGenerator {
    public Object loadData;
    public final Callback callback;
    public Object originalKey;
    public final Helper helper;
    public Object dataToCache;

    public SourceGenerator(Helper helper, Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    public interface Callback {
        void onDataFetcherFailed(Object key, Exception error, LoadData.Fetcher fetcher, Object dataSource);

        void onDataFetcherReady(Object key, Object data, LoadData.Fetcher fetcher, Object dataSource, Object attemptedKey);

        void reschedule();
    }

    public static final class Helper {
        public final CacheStrategy diskCacheStrategy;

        public Helper(CacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }
}
