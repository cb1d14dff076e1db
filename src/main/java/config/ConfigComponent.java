package config;

/** Holds the Remote Config instance of the default namespace. */
public class ConfigComponent {
    private final RemoteConfig defaultConfig;

    public ConfigComponent(RemoteConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
