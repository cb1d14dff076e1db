/*
 * Calls both VideoSaveCallback methods and checks only that they return without throwing and that
 * onError leaves the given cause without a cause of its own.
 */
package picker.camera;

import static org.junit.Assert.assertNull;

import androidx.camera.core.VideoCapture;
import org.junit.Test;

public class VideoSaveCallbackTest {
    @Test
    public void savedAndFailedRecordingsGetNoAnswer() {
        VideoSaveCallback callback = new VideoSaveCallback();
        callback.onVideoSaved(new VideoCapture.OutputFileResults());
        Throwable cause = new IllegalStateException("camera closed");
        callback.onError(3, "recording failed", cause);
        assertNull(cause.getCause());
    }
}
