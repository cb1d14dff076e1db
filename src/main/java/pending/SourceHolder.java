package pending;

/** A source with a key, a preparation step and an optional box holding its queue. */
public class SourceHolder {
    public final Runnable prepare;
    public Box box;
    private final Object key;

    public SourceHolder(Object key, Runnable prepare) {
        this.key = key;
        this.prepare = prepare;
    }

    public Object key() {
        return key;
    }

    public static final class Box {
        public Object value;
    }
}
