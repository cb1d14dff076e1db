package callbacks;

import consumer.SurfaceEventConsumer;
import dualrender.DualPipeline;
import render.Pipeline;

/** Kinds 2 and 3: an output surface of a pipeline (2) or dual pipeline (3) is closed, so it is dropped. */
public final class Callback implements SurfaceEventConsumer {
    private final Object first;
    private final Object second;
    private final int kind;

    public Callback(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        if (kind == 2) {
            ((Pipeline) first).surfaces.remove(second);
        } else if (kind == 3) {
            ((DualPipeline) first).surfaces.remove(second);
        }
    }
}
