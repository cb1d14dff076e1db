package io.sentry.android.core;

/** Holds the link (a) to the target whose d0() it runs. */
public class d_2 {
    public final Link a;

    public d_2(Link a) {
        this.a = a;
    }

    public static class Link {
        public final Target a;

        public Link(Target a) {
            this.a = a;
        }
    }

    public interface Target {
        void d0();
    }
}
