package io.sentry.util;

import provider.ValueProvider;

/** Holds the provider of its value. */
public class c_2 {
    public final ValueProvider provider;

    public c_2(ValueProvider provider) {
        this.provider = provider;
    }
}
