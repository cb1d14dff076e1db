package io.sentry.internal.debugmeta;

import java.util.List;

/**
 * Loads the debug-meta properties files bundled with the app.
 */
public interface IDebugMetaLoader {
    /** The loaded Properties, or null when none was found. */
    List loadDebugMeta();
}
