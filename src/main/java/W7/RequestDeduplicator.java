package W7;

/** Token requests in flight, by key (b); guarded by this object. */
public class RequestDeduplicator {
    public final m0.ArrayMap b = new m0.ArrayMap();
}
