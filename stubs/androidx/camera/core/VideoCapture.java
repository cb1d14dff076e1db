// Stand-in for androidx.camera:camera-core 1.0.x VideoCapture.
package androidx.camera.core;

public class VideoCapture {
    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static class OutputFileResults {
    }
}
