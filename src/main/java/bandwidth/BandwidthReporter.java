package bandwidth;

import shared.EventCollector;

/** Reports bandwidth samples to the analytics collector. */
public class BandwidthReporter {
    public final EventCollector collector;

    public BandwidthReporter(EventCollector collector) {
        this.collector = collector;
    }
}
