package util;

import java.util.concurrent.Executor;

/**
 * The executor that runs tasks on the calling thread.
 */
public final class Helpers {
    private static final Executor DIRECT = Runnable::run;

    public static Executor directExecutor() {
        return DIRECT;
    }
}
