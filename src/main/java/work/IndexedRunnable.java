/*
 * Holds a processor, an output and a kind code. Running it appends the output to the processor's
 * outputs collection, whatever value kind holds.
 */
package work;

import surface.ProcessorSurface;
import surface.SurfaceOutput;

/**
 * Kind 6 registers an output with its processor.
 */
public final class IndexedRunnable implements Runnable {
    public final ProcessorSurface processor;
    public final SurfaceOutput output;
    public final int kind;

    public IndexedRunnable(ProcessorSurface processor, SurfaceOutput output, int kind) {
        this.processor = processor;
        this.output = output;
        this.kind = kind;
    }

    @Override
    public void run() {
        processor.outputs.add(output);
    }
}
