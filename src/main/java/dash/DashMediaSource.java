// Stand-in for the DASH time server (loadNtpTimeOffset): it answers with the device clock.
package dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

import adapters.MultiCallbackAdapter;
import app.compat.DashManifest;
import app.media.core.SourceEventDispatcher;
import listeners.Loader;
import retry.LoadErrorHandlingPolicy;
import upstream.DataSourceFactory;
import upstream.LoadErrorAction;
import util.ErrorLog;

/**
 * A DASH stream: its manifest, where it is loaded from and the offset of the server clock.
 * refreshRunnable loads the manifest again; ntpCallback is told how a time-server load ended.
 */
public final class DashMediaSource {
    public final SourceEventDispatcher eventDispatcher;
    public final DataSourceFactory dataSourceFactory;
    public final LoadErrorAction loader = new LoadErrorAction();
    public final LoadErrorHandlingPolicy loadErrorPolicy = new LoadErrorHandlingPolicy();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object uriLock = new Object();
    public Uri manifestUri;
    public Runnable refreshRunnable;
    public Loader ntpCallback = new MultiCallbackAdapter(4, new DashSourceHolder(this));
    public DashManifest manifest;
    public IOException fatalError;
    public long expiredPublishTimeUs = -9223372036854775807L;
    public int staleReloadAttempts;
    public boolean loadPending;
    public long loadStartTimestampMs;
    public long loadEndTimestampMs;
    public long timeOffsetMs;
    public int firstPeriodId;
    /** Server time when the manifest was last processed. */
    public long nowMs;

    public DashMediaSource(Uri manifestUri, DataSourceFactory dataSourceFactory, SourceEventDispatcher eventDispatcher) {
        this.manifestUri = manifestUri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventDispatcher = eventDispatcher;
    }

    /** Takes up the manifest at the server time; a dynamic one is loaded again 5 s later. */
    public void processManifest(boolean scheduleRefresh) {
        nowMs = SystemClock.elapsedRealtime() + timeOffsetMs;
        if (scheduleRefresh && manifest.dynamic && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 5000);
        }
    }

    /**
     * Takes the clock offset from the time server once it is known, else loads it. The time
     * server is a stand-in that answers with the device clock.
     */
    public void loadNtpTimeOffset() {
        boolean initialized;
        synchronized (ErrorLog.lock) {
            initialized = ErrorLog.initialized;
        }
        if (initialized) {
            new DashSourceHolder(this).onInitialized();
            return;
        }
        loader.startLoading(() -> {
            synchronized (ErrorLog.lock) {
                ErrorLog.elapsedRealtimeOffsetMs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                ErrorLog.initialized = true;
            }
        }, ntpCallback, 1);
    }
}
