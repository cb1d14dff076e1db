package Q;

import completer.Completer;
import futures.Resolver;
import render.Pipeline;

/** Asks the pipeline for a JPEG snapshot of its next frame; the completer gets the result. */
public class PendingSnapshot implements Resolver {
    public final Pipeline pipeline;
    public final int jpegQuality;
    public final int rotation;
    public Completer completer;

    public PendingSnapshot(Pipeline pipeline, int jpegQuality, int rotation) {
        this.pipeline = pipeline;
        this.jpegQuality = jpegQuality;
        this.rotation = rotation;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        this.completer = completer;
        synchronized (pipeline.pendingSnapshots) {
            pipeline.pendingSnapshots.add(this);
        }
        return "DefaultSurfaceProcessor#snapshot";
    }
}
