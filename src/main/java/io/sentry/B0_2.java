package io.sentry;

/** Performance data gathered at one point in time: a is the memory sample. */
public class B0_2 {
    public o0_2 a;
}
