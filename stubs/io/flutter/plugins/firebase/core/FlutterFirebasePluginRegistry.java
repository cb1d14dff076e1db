// Stand-in for the firebase_core Flutter plugin: FlutterFirebasePluginRegistry.
package io.flutter.plugins.firebase.core;

import firebaseapp.AppInstance;
import M6.CompletableTask;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class FlutterFirebasePluginRegistry {
    private static final Map<String, Function<AppInstance, Object>> PLUGINS = new LinkedHashMap<>();

    private FlutterFirebasePluginRegistry() {
    }

    public static synchronized void registerPlugin(String channelName, Function<AppInstance, Object> constants) {
        PLUGINS.put(channelName, constants);
    }

    /** The constants of every registered plugin for the app, by channel name. */
    public static synchronized CompletableTask getPluginConstantsForFirebaseApp(AppInstance app) {
        // Completes before returning, on the caller's thread; the real registry awaits each
        // plugin's constants task on a background executor.
        CompletableTask task = new CompletableTask();
        Map<String, Object> result = new HashMap<>();
        try {
            for (Map.Entry<String, Function<AppInstance, Object>> plugin : PLUGINS.entrySet()) {
                result.put(plugin.getKey(), plugin.getValue().apply(app));
            }
            task.setResult(result);
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }
}
