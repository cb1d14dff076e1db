package app.sdk;

import java.util.EnumSet;
import java.util.Set;

/**
 * Which SDK features are on. A feature is off until the app settings fetched for the app switch it on.
 */
public final class FeatureManager {
    public static final FeatureManager INSTANCE = new FeatureManager();
    private static final Set<Feature> enabled = EnumSet.noneOf(Feature.class);

    private FeatureManager() {
    }

    public static synchronized boolean isEnabled(Feature feature) {
        return enabled.contains(feature);
    }

    /** Applies a gatekeeper value of the fetched app settings. */
    public static synchronized void setEnabled(Feature feature, boolean on) {
        if (on) {
            enabled.add(feature);
        } else {
            enabled.remove(feature);
        }
    }
}
