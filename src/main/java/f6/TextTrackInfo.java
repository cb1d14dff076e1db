/*
 * An immutable value for one text track candidate. It records where the track sits (renderer,
 * group and index), the parameters and format support it was judged with, and the language of the
 * selected audio.
 */
package f6;

/** A text track candidate, with the language of the selected audio. */
public class TextTrackInfo {
    public final int rendererIndex;
    public final M5.TrackGroup group;
    public final int trackIndex;
    public final TrackSelectionParameters parameters;
    /**
     * The format support value of this track, as the renderer reports it.
     */
    public final int formatSupport;
    public final String selectedAudioLanguage;

    public TextTrackInfo(int rendererIndex, M5.TrackGroup group, int trackIndex, TrackSelectionParameters parameters, int formatSupport,
            String selectedAudioLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
