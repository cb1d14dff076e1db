package E;

/** How a surface's content is transformed; d tells whether it has the camera's transform. */
public class m_2 {
    public final boolean d;

    public m_2(boolean hasCameraTransform) {
        d = hasCameraTransform;
    }
}
