package E;

/** Told when a surface's transformation changes. */
public interface TransformationInfoListener {
    void onTransformationInfoUpdate(TransformationInfo info);
}
