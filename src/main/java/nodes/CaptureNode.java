package nodes;

/**
 * A capture processing node: the request it works on and what it reports through (its type
 * depends on the node).
 */
public final class CaptureNode {
    public Object currentRequest;
    public Object payload;
}
