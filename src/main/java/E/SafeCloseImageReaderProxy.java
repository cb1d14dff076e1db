package E;

/** An image reader that stays safe to use after it was closed. */
public class SafeCloseImageReaderProxy implements G.ImageReaderProxy {
}
