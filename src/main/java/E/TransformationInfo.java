package E;

/** How a surface's content is transformed; d tells whether it has the camera's transform. */
public class TransformationInfo {
    public final boolean containsCameraTransform;

    public TransformationInfo(boolean hasCameraTransform) {
        containsCameraTransform = hasCameraTransform;
    }
}
