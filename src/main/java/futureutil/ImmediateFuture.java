package futureutil;

import completer.Completer;

/** A future that is done from the start: kind 1 fails with the value, any other kind holds it. */
public class ImmediateFuture extends Completer {
    public static final ImmediateFuture NULL_FUTURE = new ImmediateFuture(0, null);

    public ImmediateFuture(int kind, Object value) {
        if (kind == 1) {
            setException((Throwable) value);
        } else {
            set(value);
        }
    }
}
