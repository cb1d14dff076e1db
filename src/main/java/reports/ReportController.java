// Stand-in for the Crashlytics report server (ReportSender): sent reports are kept locally.
package reports;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Crash reporting: pending app-exception events, cached reports and the worker that sends them. */
public class ReportController {
    public final ArrayList<String> pendingEvents = new ArrayList<>();
    public final ArrayList<String> loggedEvents = new ArrayList<>();
    public final ReportSender reportSender = new ReportSender();
    public final Worker worker;
    /** Completed once the cached reports have been handled. */
    public final CompletableFuture<Object> handledSignal = new CompletableFuture<>();

    public ReportController(Executor executor) {
        this.worker = new Worker(executor);
    }

    /** Logs the pending app-exception events, each once. */
    public static void logPendingEvents(ReportController controller) {
        controller.loggedEvents.addAll(controller.pendingEvents);
        controller.pendingEvents.clear();
    }

    public static final class Worker {
        public final Executor executor;

        Worker(Executor executor) {
            this.executor = executor;
        }
    }

    public static final class ReportSender {
        public final ArrayList<String> cachedReports = new ArrayList<>();
        public final ArrayList<String> sentReports = new ArrayList<>();

        /** Sends the cached reports on the executor. */
        public void sendReports(String sessionId, Executor executor) {
            executor.execute(() -> {
                synchronized (this) {
                    sentReports.addAll(cachedReports);
                    cachedReports.clear();
                }
            });
        }
    }
}
