package io.sentry.protocol;

/** One frame of a stack trace: X filename, Y function, Z module, b0 line, f0 in-app, h0 native. */
public final class SentryStackFrame {
    public String fileName;
    public String function;
    public String module;
    public Integer lineNumber;
    public Boolean inApp;
    public Boolean nativeMethod;
}
