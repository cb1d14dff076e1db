/*
 * Options are kept in a HashMap and read through the ConfigView contract.
 */
package configuration;

import java.util.HashMap;

/** Config options that can be set. */
public class MutableConfig implements ConfigView {
    final HashMap<OptionKey, Object> options = new HashMap<>();

    @Override
    public Object retrieveOption(OptionKey key) {
        // containsKey, not a null check, so an option set to null is returned as null instead of
        // being reported missing.
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return options.get(key);
    }

    public void insertOption(OptionKey key, Object value) {
        options.put(key, value);
    }
}
