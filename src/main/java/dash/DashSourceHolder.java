package dash;

import util.ErrorLog;

/** Gives source the time server's clock offset once it is known. */
public final class DashSourceHolder {
    public final DashMediaSource source;

    public DashSourceHolder(DashMediaSource source) {
        this.source = source;
    }

    public void onInitialized() {
        synchronized (ErrorLog.lock) {
            source.timeOffsetMs = ErrorLog.elapsedRealtimeOffsetMs;
        }
        source.processManifest(true);
    }
}
