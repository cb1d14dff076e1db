/*
 * Process-wide holder of the enabled feature names and an on flag.
 */
package app.state;

import java.util.HashSet;

public final class FeatureState {
    public static final FeatureState INSTANCE = new FeatureState();
    public static HashSet<String> features = new HashSet<>();
    public static boolean enabled;
}
