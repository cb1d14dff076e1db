package callables;

import config.RemoteConfig;
import settings.ConfigSettings;

import java.util.Map;
import java.util.concurrent.Callable;

/** A Remote Config job chosen by kind; kind 3 stores custom signals. */
public class IndexedCallable implements Callable<Object> {
    public final RemoteConfig config;
    public final ConfigSettings settings;
    public final int kind;

    public IndexedCallable(RemoteConfig config, ConfigSettings settings, int kind) {
        this.config = config;
        this.settings = settings;
        this.kind = kind;
    }

    /** A null value removes its signal; every other value replaces it. */
    @Override
    public Object call() {
        synchronized (config.customSignals) {
            for (Map.Entry<String, String> signal : settings.signals.entrySet()) {
                if (signal.getValue() == null) {
                    config.customSignals.remove(signal.getKey());
                } else {
                    config.customSignals.put(signal.getKey(), signal.getValue());
                }
            }
        }
        return null;
    }
}
