package io.sentry.protocol;

/** An exception as reported: type, value, module, threadId, stacktrace and mechanism. */
public class SentryException {
    public String type;
    public String value;
    public String module;
    public Long threadId;
    public SentryStackTrace stacktrace;
    public Mechanism mechanism;
}
