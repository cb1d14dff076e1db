package a8;

/** Caches the task of the last config container; guarded by this object. */
public class ConfigCacheClient {
    public M6.Task cachedContainerTask;
}
