package surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A surface processor working on its own executor. Once released it takes no more outputs.
 */
public final class ProcessorSurface {
    public final AtomicBoolean released = new AtomicBoolean();
    public final List<SurfaceOutput> outputs = new ArrayList<>();
    public final Executor executor;

    public ProcessorSurface(Executor executor) {
        this.executor = executor;
    }

    /** Runs task on the executor, or onFailure instead if released or the executor refuses. */
    public void attach(Runnable task, Runnable onFailure) {
        try {
            executor.execute(() -> {
                if (released.get()) {
                    onFailure.run();
                } else {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
