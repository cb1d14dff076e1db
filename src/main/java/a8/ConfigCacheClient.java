package a8;

/** Caches the task of the last config container (c); guarded by this object. */
public class ConfigCacheClient {
    public M6.Task c;
}
