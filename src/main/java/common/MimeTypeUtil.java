package common;

public final class MimeTypeUtil {
    /** Whether the top-level type (before the slash) is image. */
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
