/*
 * Accepts VideoCapture save results and errors and drops both, giving startRecording the callback
 * it requires while no outcome is acted on.
 */
package picker.camera;

import androidx.camera.core.VideoCapture;

public final class VideoSaveCallback implements VideoCapture.OnVideoSavedCallback {

    @Override // androidx.camera.core.VideoCapture.OnVideoSavedCallback
    public final void onVideoSaved(VideoCapture.OutputFileResults outputFileResults) {
    }

    @Override // androidx.camera.core.VideoCapture.OnVideoSavedCallback
    public final void onError(int videoCaptureError, String message, Throwable cause) {
    }
}
