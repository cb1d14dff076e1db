package retry;

/** What to do after a failed load: type 0 or 1 retries after retryDelayMs, 2 gives up, 3 gives up fatally. */
public final class LoadErrorPolicy {
    public final int type;
    public final int kind;
    public final long retryDelayMs;
    public final boolean resetErrorCount;

    public LoadErrorPolicy(int type, int kind, long retryDelayMs, boolean resetErrorCount) {
        this.type = type;
        this.kind = kind;
        this.retryDelayMs = retryDelayMs;
        this.resetErrorCount = resetErrorCount;
    }

    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
