/*
 * Process-wide on/off flag held in an AtomicBoolean, false until set.
 */
package app.toggle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ToggleState {
    public static final ToggleState INSTANCE = new ToggleState();
    public static final AtomicBoolean enabled = new AtomicBoolean();
}
