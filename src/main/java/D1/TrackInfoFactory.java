package D1;

/** Makes the candidate infos of one Media3 track group. */
public interface TrackInfoFactory {
    O6.ImmutableList h(int rendererIndex, d1.Q_2 group, int[] formatSupport);
}
