package support;

import androidx.preference.Preference;

/**
 * Provides the summary text shown under a preference.
 */
public interface Listener {
    CharSequence getSummary(Preference preference);
}
