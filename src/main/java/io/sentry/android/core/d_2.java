package io.sentry.android.core;

/** Holds the link to the target whose d0() it runs. */
public class d_2 {
    public final Link link;

    public d_2(Link a) {
        this.link = a;
    }

    public static class Link {
        public final Target target;

        public Link(Target a) {
            this.target = a;
        }
    }

    public interface Target {
        void d0();
    }
}
