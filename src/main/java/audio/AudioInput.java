package audio;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import codec.SessionState;

/** An audio source: state 1 configured, 2 started, 3 released (0 = none); the buffer session it feeds. */
public class AudioInput {
    public int state = 1;
    public SessionState activeSession;
    public final Stream stream = new Stream();
    public final Worker worker;
    /** The last measured amplitude. */
    public double amplitude;
    public boolean sendRequested;
    public boolean sending;

    public AudioInput(Worker worker) {
        this.worker = worker;
    }

    public void setActiveSession(SessionState session) {
        activeSession = session;
    }

    public void releaseStream() {
        stream.closed.set(true);
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Audio is sent while started and requested. */
    public void updateSending() {
        if (state == 2 && sendRequested) {
            resumeSending();
        } else {
            sending = false;
        }
    }

    public void resumeSending() {
        sending = true;
    }

    public static class Stream {
        public final AtomicBoolean closed = new AtomicBoolean();
    }

    /** Reads on its executor; release runs once. */
    public static class Worker {
        public final AtomicBoolean released = new AtomicBoolean();
        public final Executor executor;
        final Runnable release;

        public Worker(Executor executor, Runnable release) {
            this.executor = executor;
            this.release = release;
        }
    }
}
