// Stand-in for androidx.preference:preference Preference and its preferenceContext.
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context preferenceContext;

    public Preference(Context context) {
        preferenceContext = context;
    }
}
