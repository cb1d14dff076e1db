package futures;

/**
 * Names use-case targets for logs.
 */
public final class FutureAdapters {
    /** Bit 1 is PREVIEW, 2 VIDEO_CAPTURE and 4 IMAGE_CAPTURE, joined by "|". */
    public static String targetName(int targets) {
        StringBuilder name = new StringBuilder();
        String[] names = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};
        for (int i = 0; i < names.length; i++) {
            if ((targets & (1 << i)) != 0) {
                name.append(name.length() == 0 ? "" : "|").append(names[i]);
            }
        }
        return name.toString();
    }
}
