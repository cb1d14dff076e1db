package f6;

/** Makes the candidate infos of one track group. */
public interface TrackInfoFactory {
    O6.ImmutableList createTrackInfos(int rendererIndex, M5.TrackGroup group, int[] formatSupport);
}
