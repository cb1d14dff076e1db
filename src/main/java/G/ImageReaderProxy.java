package G;

/** A source of camera images. */
public interface ImageReaderProxy {
}
