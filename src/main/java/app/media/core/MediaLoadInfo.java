/*
 * Immutable record of one load's media: its data and track type, the track's format and selection,
 * and its media time span in milliseconds. All values are fixed at construction.
 */
package app.media.core;

/** Describes the media that a load is for. */
public class MediaLoadInfo {
    public final int dataType;
    public final int trackType;
    public final Object trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public MediaLoadInfo() {
        // Defaults are dataType 0, trackType -1, no format or selection data, reason 0, and both
        // times -9223372036854775807L.
        this(0, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    public MediaLoadInfo(int dataType, int trackType, Object trackFormat, int trackSelectionReason,
            Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
