package m1;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts of on-demand fatal events: recorded and dropped. */
public class OnDemandCounter {
    public final AtomicInteger recordedOnDemandExceptions = new AtomicInteger();
    public final AtomicInteger droppedOnDemandExceptions = new AtomicInteger();
}
