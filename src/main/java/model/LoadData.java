package model;

/**
 * A load in progress: the key of its source and the fetcher producing the data.
 */
public final class LoadData {
    public final Object sourceKey;
    public final Fetcher fetcher;

    public LoadData(Object sourceKey, Fetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }

    public interface Fetcher {
        /** Where the fetched data comes from, e.g. local or remote. */
        Object getDataSource();
    }
}
