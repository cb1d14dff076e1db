package sharing;

import configuration.ConfigView;
import configuration.OptionKey;
import configuration.StreamConfigKey;

/** The config of a stream-sharing use case, over fixed options. */
public final class ConfigWrapper implements StreamConfigKey {
    private final ConfigView config;

    public ConfigWrapper(ConfigView config) {
        this.config = config;
    }

    @Override
    public Object retrieveOption(OptionKey key) {
        return config.retrieveOption(key);
    }
}
