package io.sentry.protocol;

/** An exception as reported: X type, Y value, Z module, b0 thread id, c0 stack trace, d0 mechanism. */
public class SentryException {
    public String type;
    public String value;
    public String module;
    public Long threadId;
    public SentryStackTrace stacktrace;
    public Mechanism mechanism;
}
