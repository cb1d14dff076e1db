package analytics;

/** Told of player analytics events. */
public interface AnalyticsListener {
    void onPlayerReleased();

    void onBandwidthEstimate();
}
