package io.sentry;

import java.util.List;
import java.util.Map;

/** An envelope: X its header, Y its items, each a type and a payload written as JSON. */
public class J1_2 {
    public final Z0_2 X;
    public final List<? extends Map.Entry<String, ?>> Y;

    public J1_2(Z0_2 header, List<? extends Map.Entry<String, ?>> items) {
        X = header;
        Y = items;
    }
}
