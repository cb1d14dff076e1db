package dispatch;

import java.util.concurrent.Executor;

/**
 * The background dispatcher session work is launched on.
 */
public interface TaskDispatcher extends Executor {
}
