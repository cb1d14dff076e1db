package sharing;

/** The use case that shares one camera stream among several; its class names its configs. */
public final class PreviewUseCase {
}
