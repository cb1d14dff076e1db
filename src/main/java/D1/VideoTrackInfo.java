/*
 * Holds one video track candidate, fixed at construction: renderer index, Media3 group, track
 * index, selection parameters, format and mixed-mime support values, and the size-cap verdict.
 */
package D1;

/** A video track candidate and whether it fits the viewport size cap. */
public class VideoTrackInfo {
    public final int rendererIndex;
    public final d1.TrackGroup group;
    public final int trackIndex;
    public final TrackSelectionParameters parameters;
    public final int formatSupport;
    public final int mixedMimeSupport;
    /**
     * Worked out by the caller and stored as given; nothing here compares the format with the
     * parameters' viewport size.
     */
    public final boolean isWithinMaxSize;

    public VideoTrackInfo(int rendererIndex, d1.TrackGroup group, int trackIndex, TrackSelectionParameters parameters, int formatSupport,
            int mixedMimeSupport, boolean isWithinMaxSize) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.mixedMimeSupport = mixedMimeSupport;
        this.isWithinMaxSize = isWithinMaxSize;
    }
}
