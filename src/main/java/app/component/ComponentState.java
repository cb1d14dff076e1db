package app.component;

public final class ComponentState {
    public static final ComponentState INSTANCE = new ComponentState();
    public static boolean enabled;
    public static boolean started;

    public void start() {
        started = true;
    }
}
