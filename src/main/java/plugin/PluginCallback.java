package plugin;

/** Callback of a plugin. */
public interface PluginCallback {
}
