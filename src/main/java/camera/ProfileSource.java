package camera;

import android.media.CamcorderProfile;

/**
 * Looks up the camcorder profiles of the device's cameras.
 */
public interface ProfileSource {
    CamcorderProfile getCamcorderProfile(int quality, int cameraId);

    boolean hasCamcorderProfile(int quality, int cameraId);
}
