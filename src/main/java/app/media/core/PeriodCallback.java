package app.media.core;

/** Receives notifications from a {@link Period}. */
public interface PeriodCallback extends SerializableEnvelope {

    /**
     * Called when the period has finished preparing.
     *
     * @param period The period that has finished preparing.
     */
    void onPeriodReady(Period period);
}
