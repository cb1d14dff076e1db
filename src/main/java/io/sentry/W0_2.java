package io.sentry;

public final class W0_2 {
    /**
     * instance is one shared instance created when the class loads; b is a final object on it.
     */
    public static final W0_2 instance = new W0_2();
    public boolean a;
    public final Object b = new Object();
}
