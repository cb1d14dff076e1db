package plugins;

import base.Device;
import config.ConfigOptions;

/**
 * A plugin that works with the devices it supports, configured with the app's options.
 */
public interface Plugin {
    boolean isSupported(Device device);

    Device getCurrentDevice();

    void onConfigure(ConfigOptions options);

    String getName();
}
