package common;

/** The periods being played and read ahead. */
public class PeriodTracker {
    public Object playingPeriod;
    public Object readingPeriod;
    /** The queued periods, oldest first. */
    public final collect.FixedList periods = new collect.FixedList();
}
