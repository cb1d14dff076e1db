// Stand-in for androidx.preference:preference Preference (R8 member names: X is the context).
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context preferenceContext;

    public Preference(Context context) {
        preferenceContext = context;
    }
}
