package app.state;

import java.util.ArrayList;

public final class CacheState {
    public static final CacheState INSTANCE = new CacheState();
    public static final ArrayList<Object> entries = new ArrayList<>();
    public static boolean enabled;
    public static boolean started;

    public void start() {
        started = true;
    }
}
