package app.state;

public final class ConfigState {
    public static final ConfigState INSTANCE = new ConfigState();
    public static boolean enabled;
    public static boolean started;

    public void start() {
        started = true;
    }
}
