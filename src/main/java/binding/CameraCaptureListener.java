package binding;

import android.hardware.camera2.TotalCaptureResult;

/** Told each completed capture result. */
public interface CameraCaptureListener {
    void onCaptureResult(TotalCaptureResult result);
}
