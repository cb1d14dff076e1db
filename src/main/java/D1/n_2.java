package D1;

/** Makes the candidate infos of one Media3 track group. */
public interface n_2 {
    O6.g0_2 h(int rendererIndex, d1.Q_2 group, int[] formatSupport);
}
