/*
 * Runs one job for an audio worker: kind 3 runs the worker's release action, and every other kind
 * does nothing.
 */
package audio;

/** A worker's job; kind 3 releases the worker. */
public class Task implements Runnable {
    private final AudioInput.Worker worker;
    private final int kind;

    public Task(AudioInput.Worker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            worker.release.run();
        }
    }
}
