package hints;

import io.sentry.Hint;

/** Makes hints. */
public final class HintFactory {
    private HintFactory() {
    }

    /** A hint carrying the given object as its type-check hint. */
    public static Hint create(Object typeCheckHint) {
        Hint hint = new Hint();
        hint.data.put("sentry:typeCheckHint", typeCheckHint);
        return hint;
    }
}
