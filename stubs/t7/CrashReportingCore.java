// Stand-in for Firebase Crashlytics (CrashlyticsCore): on-demand counters, workers, fatal reports.
package t7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import executors.SequentialExecutor;
import m1.OnDemandCounter;

/** The Crashlytics core: its onDemandCounter, workers and the fatal reports written. */
public class CrashReportingCore {
    public final OnDemandCounter onDemandCounter = new OnDemandCounter();
    public final Workers workers;
    public final List<Throwable> fatalReports = Collections.synchronizedList(new ArrayList<>());

    public CrashReportingCore(Executor background) {
        workers = new Workers(new Worker(background));
    }

    /** Writes a report of a fatal exception and counts it as a recorded on-demand fatal. */
    public void logFatalException(Throwable error) {
        fatalReports.add(error);
        onDemandCounter.recordedOnDemandExceptions.incrementAndGet();
    }

    /** The core's workers; commonWorker is the common one. */
    public static class Workers {
        public final Worker commonWorker;

        public Workers(Worker common) {
            commonWorker = common;
        }
    }

    /** Runs submitted tasks one at a time, in order. */
    public static class Worker {
        private final SequentialExecutor executor;

        public Worker(Executor background) {
            executor = new SequentialExecutor(background);
        }

        public void submit(Runnable task) {
            executor.execute(task);
        }
    }

    public static CrashReportingCore create() {
        return new CrashReportingCore(Executors.newSingleThreadExecutor());
    }
}
