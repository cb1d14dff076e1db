package f6;

/** A text track candidate, with the language of the selected audio. */
public class i_2 {
    public final int rendererIndex;
    public final M5.TrackGroup group;
    public final int trackIndex;
    public final f_2 parameters;
    public final int formatSupport;
    public final String selectedAudioLanguage;

    public i_2(int rendererIndex, M5.TrackGroup group, int trackIndex, f_2 parameters, int formatSupport,
            String selectedAudioLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
