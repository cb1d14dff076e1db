// Stand-in for androidx.preference:preference ListPreference.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    private CharSequence[] entries;
    private int valueIndex = -1;

    public ListPreference(Context context) {
        super(context);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setValueIndex(int index) {
        valueIndex = index;
    }

    /** The entry of the chosen value, or null while none is chosen. */
    public CharSequence getEntry() {
        return valueIndex >= 0 ? entries[valueIndex] : null;
    }
}
