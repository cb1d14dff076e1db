package W7;

/** Token requests in flight, by key; guarded by this object. */
public class RequestDeduplicator {
    public final m0.ArrayMap tokenRequests = new m0.ArrayMap();
}
