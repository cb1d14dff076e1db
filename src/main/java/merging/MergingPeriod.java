package merging;

import app.media.core.TrackGroupSet;

/**
 * A period made of child periods played together; it is prepared once every child is, and then
 * exposes all the children's track groups.
 */
public class MergingPeriod {
    public final Child[] periods;
    public final Callback callback;
    public int pendingPrepareCount;
    public TrackGroupSet trackGroups;

    public MergingPeriod(Callback callback, Child... periods) {
        this.callback = callback;
        this.periods = periods;
        this.pendingPrepareCount = periods.length;
    }

    /** A child period; its track groups are known once it is prepared. */
    public static class Child {
        public TrackGroupSet trackGroups;

        public void assertPrepared() {
            if (trackGroups == null) {
                throw new IllegalStateException("period is not prepared");
            }
        }
    }

    public interface Callback {
        void onPrepared(MergingPeriod period);

        void onContinueLoadingRequested(MergingPeriod period);
    }
}
