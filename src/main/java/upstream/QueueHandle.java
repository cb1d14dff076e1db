package upstream;

import java.util.concurrent.Executor;

/** A queue that a channel's handler runs on. */
public interface QueueHandle extends Executor {
}
