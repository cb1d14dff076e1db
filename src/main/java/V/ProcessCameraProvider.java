package V;

/** Provides the camera of the process; a_3 guards its initialization. */
public class ProcessCameraProvider {
    public final Object a_3 = new Object();
}
