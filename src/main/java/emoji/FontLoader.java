package emoji;

import android.content.Context;

/** Loads the emoji font in the background for a context. */
public class FontLoader {
    public final Context context;

    public FontLoader(Context context) {
        this.context = context;
    }
}
