package configuration;

/** Builds a use-case config: the options being set, and the config made from them. */
public interface ConfigSource {
    ConfigView getMutableConfig();

    StreamConfigKey getUseCaseConfig();
}
