package pending;

import java.util.ArrayDeque;

/** Requests queued for one source. */
public class PendingQueue extends ArrayDeque<Object> {
}
