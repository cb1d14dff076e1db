// Stand-in for the flutter_local_notifications plugin (PermissionRequestListener).
package com.dexterous.flutterlocalnotifications;

/**
 * Told how a notification-permission request ended: complete with the result, onAlreadyInProgress
 * when one is already running.
 */
public interface PermissionRequestListener {
    void complete(boolean granted);

    void onAlreadyInProgress();
}
