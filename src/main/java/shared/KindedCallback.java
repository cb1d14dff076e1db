package shared;

import java.util.function.Consumer;

import capture.SessionCallback;

/** Kind 4: the session's surface request is done with its surface, so the session ends. */
public final class KindedCallback implements Consumer<Object> {
    private final int kind;
    private final Object target;

    public KindedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        if (kind == 4) {
            ((SessionCallback) target).activeSurface = null;
            ((SessionCallback) target).terminate();
        }
    }
}
