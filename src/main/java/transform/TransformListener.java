package transform;

/** Told of changes to an image's transform. */
public interface TransformListener {
}
