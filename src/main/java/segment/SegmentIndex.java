/*
 * Declares the queries a segment index answers: offsets and adjusted times by segment number,
 * period duration and current time, a segment's SegmentUri, a pending time, and whether the index
 * is explicit.
 */
package segment;

import manifest.SegmentUri;

/** Index of the segments of a representation. */
public interface SegmentIndex {
    long getStartOffset(long startPositionUs, long offsetUs);

    long getSeekAdjustment(long offset);

    long getPendingTime();

    SegmentUri getFrameTime(long segmentNum);

    long getAdjustedTime(long timeUs);

    long getAdjustedStart(long periodDurationUs, long nowUs);

    long getAdjustedDuration(long segmentNum, long periodDurationUs);

    long getAdjustedPosition(long periodDurationUs, long nowUs);

    long getNextSegmentTime(long segmentNum, long periodDurationUs);

    boolean isExplicit();
}
