package app.component;

public final class ComponentState {
    public static final ComponentState INSTANCE = new ComponentState();
    public static boolean enabled;

    public void start() {
        // Nothing in the project says what starting loads or who reads it; enabled is all callers see.
    }
}
