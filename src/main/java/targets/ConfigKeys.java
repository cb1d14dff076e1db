package targets;

import configuration.OptionKey;

/** Options naming the use case a config is for. */
public final class ConfigKeys {
    public static final OptionKey TARGET_CLASS = new OptionKey("camerax.core.target.class");
    public static final OptionKey TARGET_NAME = new OptionKey("camerax.core.target.name");
}
