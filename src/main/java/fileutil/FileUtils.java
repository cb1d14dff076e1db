package fileutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtils {
    private FileUtils() {
    }

    /** Puts suffix in place of the name's own suffix, or after a name that has none. */
    public static String appendSuffix(String name, String suffix) {
        int dot = name.lastIndexOf('.');
        return (dot < 0 ? name : name.substring(0, dot)) + suffix;
    }

    /** Makes the name unique with a time stamp before its suffix. */
    public static String formatName(String name) {
        int dot = name.lastIndexOf('.');
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ROOT).format(new Date());
        return dot < 0 ? name + "_" + stamp : name.substring(0, dot) + "_" + stamp + name.substring(dot);
    }
}
