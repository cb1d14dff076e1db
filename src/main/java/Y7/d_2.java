package Y7;

import android.content.Context;

/** Reads a library's version from the app. */
public interface d_2 {
    String g(Context context);
}
