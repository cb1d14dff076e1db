package video;

import cameraimpl.CollectorTarget;

import completer.Completer;

import java.util.concurrent.atomic.AtomicBoolean;

/** Callback of camera captures; the stream update it waits for completes completer. */
public class OutputSurface {
    public final AtomicBoolean complete;
    public final Completer completer;
    public final CollectorTarget collector;

    public OutputSurface(AtomicBoolean complete, Completer completer, CollectorTarget collector) {
        this.complete = complete;
        this.completer = completer;
        this.collector = collector;
    }
}
