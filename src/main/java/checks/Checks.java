package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks, done by Kotlin's Intrinsics.
 */
public final class Checks {
    private Checks() {
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The prefix followed by the value's text, as Kotlin's string plus. */
    public static String withPrefix(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }

    /** Throws: the lateinit property of that name has not been initialized. */
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
