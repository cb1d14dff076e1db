package V;

/** Provides the camera of the process; a_3 guards its initialization. */
public class e_2 {
    public final Object a_3 = new Object();
}
