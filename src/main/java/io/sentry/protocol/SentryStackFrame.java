package io.sentry.protocol;

/** One frame of a stack trace: fileName, function, module, lineNumber, inApp and nativeMethod. */
public final class SentryStackFrame {
    public String fileName;
    public String function;
    public String module;
    public Integer lineNumber;
    public Boolean inApp;
    public Boolean nativeMethod;
}
