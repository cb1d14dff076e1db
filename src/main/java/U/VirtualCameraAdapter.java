package U;

/** Adapter of the virtual camera; sharingNode is the sharing node, null until the pipeline is ready. */
public class VirtualCameraAdapter {
    public o6.MultiValueHolder sharingNode;
}
