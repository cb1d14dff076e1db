package app.state;

public final class ConfigState {
    public static final ConfigState INSTANCE = new ConfigState();
    public static boolean enabled;

    public void start() {
        // Nothing in the project says what starting loads or who reads it; enabled is all callers see.
    }
}
