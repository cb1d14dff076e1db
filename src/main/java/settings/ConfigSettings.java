package settings;

import app.compat.TaggedDelegate;

import java.util.Map;

/** Custom signals built by a TaggedDelegate whose target is the signal map. */
public class ConfigSettings {
    public final Map<String, String> signals;

    @SuppressWarnings("unchecked")
    public ConfigSettings(TaggedDelegate builder) {
        this.signals = (Map<String, String>) builder.target;
    }
}
