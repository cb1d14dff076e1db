package sync;

/** A gate threads wait on until it is opened; kind tells apart the classes built on it. */
public class ConditionVariable {
    public final int kind;
    public boolean open;

    public ConditionVariable(int kind) {
        this.kind = kind;
    }

    /** Opens the gate and wakes every waiting thread. */
    public synchronized void open() {
        open = true;
        notifyAll();
    }

    /** Closes the gate, so later waits block until the next open. */
    public synchronized void close() {
        open = false;
    }

    /** Waits until the gate is open. */
    public synchronized void block() throws InterruptedException {
        while (!open) {
            wait();
        }
    }
}
