package D1;

/** Makes the candidate infos of one Media3 track group. */
public interface TrackInfoFactory {
    O6.ImmutableList buildTrackInfos(int rendererIndex, d1.TrackGroup group, int[] formatSupport);
}
