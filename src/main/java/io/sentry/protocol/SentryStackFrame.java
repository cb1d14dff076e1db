package io.sentry.protocol;

/** One frame of a stack trace: X filename, Y function, Z module, b0 line, f0 in-app, h0 native. */
public final class SentryStackFrame {
    public String X;
    public String Y;
    public String Z;
    public Integer b0;
    public Boolean f0;
    public Boolean h0;
}
