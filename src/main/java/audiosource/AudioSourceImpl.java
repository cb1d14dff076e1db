package audiosource;

import java.util.concurrent.Executor;

/**
 * Audio source. state is stored as ordinal + 1: 1 CONFIGURED, 2 STARTED, 3 RELEASED; the callback
 * can only be set while configured.
 */
public class AudioSourceImpl {
    public int state = 1;
    public Executor callbackExecutor;
    public Object callback;
}
