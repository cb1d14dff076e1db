package app.sdk;

/**
 * SDK features that the server's gatekeepers switch on.
 */
public enum Feature {
    OnDevicePostInstallEventProcessing
}
