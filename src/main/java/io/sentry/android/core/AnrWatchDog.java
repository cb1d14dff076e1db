package io.sentry.android.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

/**
 * ANR watchdog thread: lastKnownActiveUptimeMillis is when the main thread last answered (uptime
 * ms), reported whether an ANR was reported.
 */
public class AnrWatchDog extends Thread {
    public volatile long lastKnownActiveUptimeMillis = SystemClock.uptimeMillis();
    public final AtomicBoolean reported = new AtomicBoolean(false);
    private final ILogger logger;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AnrWatchDog(ILogger logger) {
        super("|ANR-WatchDog|");
        this.logger = logger;
        setDaemon(true);
    }

    /**
     * Every 500 ms asks the main thread to answer (TaskRunnable kind 17 stamps
     * lastKnownActiveUptimeMillis and clears reported); no answer for 5 s is reported once, until
     * the next answer.
     */
    @Override
    public void run() {
        while (!isInterrupted()) {
            main.post(new app.dispatch.TaskRunnable(this, null));
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            if (SystemClock.uptimeMillis() - lastKnownActiveUptimeMillis > 5000 && reported.compareAndSet(false, true)) {
                logger.log(SentryLevel.ERROR, "Application Not Responding for at least 5000 ms.");
            }
        }
    }
}
