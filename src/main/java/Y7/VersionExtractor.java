package Y7;

import android.content.Context;

/** Reads a library's version from the app. */
public interface VersionExtractor {
    String extract(Context context);
}
