package io.sentry;

/**
 * A mutable pair; each role decides what first and second hold.
 */
public final class ValueHolder {
    public Object first;
    public Object second;
}
