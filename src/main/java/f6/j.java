package f6;

/** Makes the candidate infos of one track group. */
public interface j {
    O6.g0_2 a(int rendererIndex, M5.L_2 group, int[] formatSupport);
}
