package emoji;

import android.text.Editable;

/**
 * The editable factory shared by every emoji edit text, created once under LOCK; watcherClass
 * is the layout change-watcher class when it could be loaded.
 */
public final class EditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EditableFactory instance;
    public static Class watcherClass;
}
