package executors;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ContextExecutors {
    private ContextExecutors() {
    }

    /** Runs tasks on the context's main thread. */
    public static Executor mainExecutor(Context context) {
        return new Handler(context.getMainLooper())::post;
    }
}
