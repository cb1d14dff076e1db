package io.sentry.protocol;

/** An exception as reported: X type, Y value, Z module, b0 thread id, c0 stack trace, d0 mechanism. */
public class SentryException {
    public String X;
    public String Y;
    public String Z;
    public Long b0;
    public SentryStackTrace c0;
    public Mechanism d0;
}
