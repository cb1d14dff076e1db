package G;

/** Told when an image is available in a reader. */
public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
