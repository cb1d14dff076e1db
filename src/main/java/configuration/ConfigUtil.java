package configuration;

import java.util.HashMap;

public final class ConfigUtil {
    /** A read-only copy of config's options as they are now. */
    public static ConfigView from(MutableConfig config) {
        MutableConfig copy = new MutableConfig();
        copy.options.putAll(new HashMap<>(config.options));
        return copy::retrieveOption;
    }
}
