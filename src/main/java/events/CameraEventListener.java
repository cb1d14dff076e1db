package events;

/**
 * Events of the camera view's capture button.
 */
public interface CameraEventListener {
    void onError();

    void onRecordingStopped(long time);

    void onRecordingTooShort(long time);

    void onStartRecording();

    void onTakePicture();

    void onZoom(float zoom);
}
