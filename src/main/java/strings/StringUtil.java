/*
 * Checks whether a file name has an image suffix.
 */
package strings;

import java.util.Locale;

public final class StringUtil {
    private StringUtil() {
    }

    /** Whether the name ends with an image suffix. */
    public static boolean checkName(String name) {
        // Locale.ROOT makes PHOTO.JPG match .jpg whatever the device locale is. A null name throws
        // NullPointerException here.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : new String[]{".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp"}) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
