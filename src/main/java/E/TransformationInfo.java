package E;

/** How a surface's content is transformed; d tells whether it has the camera's transform. */
public class TransformationInfo {
    public final boolean d;

    public TransformationInfo(boolean hasCameraTransform) {
        d = hasCameraTransform;
    }
}
