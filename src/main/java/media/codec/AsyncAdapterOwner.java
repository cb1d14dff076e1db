package media.codec;

/**
 * Asynchronous codec adapter; names its threads by track type.
 */
public class AsyncAdapterOwner {
    /** The prefix followed by Audio (type 1), Video (type 2) or Unknown(type). */
    public static String threadName(int trackType, String prefix) {
        StringBuilder label = new StringBuilder(prefix);
        if (trackType == 1) {
            label.append("Audio");
        } else if (trackType == 2) {
            label.append("Video");
        } else {
            label.append("Unknown(").append(trackType).append(")");
        }
        return label.toString();
    }
}
