package io.sentry.protocol;

/** How an exception was caught: the mechanism type and whether it was handled. */
public class Mechanism {
    public String type;
    public Boolean handled;
}
