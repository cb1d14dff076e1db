package video;

import java.util.function.Consumer;

/** Hands parsed settings to its listener. */
public class EventDispatcher {
    public final Consumer<SettingsParser> listener;

    public EventDispatcher(Consumer<SettingsParser> listener) {
        this.listener = listener;
    }
}
