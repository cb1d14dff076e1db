package loader;

/**
 * Decides whether data from a source is written to the disk cache.
 */
public interface CacheStrategy {
    boolean isDataCacheable(Object dataSource);
}
