/*
 * Drives CameraViewListener on a CustomCameraView and its CaptureConfig under Robolectric:
 * starting a recording, taking a photo, stopping, a recording that is too short, and errors. When
 * dir sets outputPath, output is written to the temporary folder. Otherwise it goes to MediaStore,
 * and the test reads the inserted row through the shadow content resolver. The photo's save runs
 * only when the main looper is idled, so the test checks the state both before and after.
 */
package picker.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import com.chavesgu.images_picker.lib.camera.CustomCameraView;
import config.CaptureConfig;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CameraViewListenerTest {
    /**
     * Each test gets a new folder, so a file left by one test cannot satisfy another test's exists
     * check.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final CaptureConfig config = new CaptureConfig();
    private final CustomCameraView view = new CustomCameraView(RuntimeEnvironment.getApplication(), config);
    private final CameraViewListener listener = new CameraViewListener(view);

    /**
     * Sets the output folder, the file name and keepFileName on the shared config and returns the
     * folder for later exists checks.
     */
    private File dir(String name) {
        config.outputPath = tmp.getRoot().toString();
        config.cameraFileName = name;
        config.keepFileName = true;
        return new File(config.outputPath);
    }

    @Test
    public void recordingRenamesAnImageNameAndWritesTheVideoFile() {
        File dir = dir("clip.png");
        listener.onStartRecording();
        // For a recording, the .png suffix of the name is replaced by .mp4, and the file appears
        // under that name.
        assertEquals("clip.mp4", config.cameraFileName);
        assertTrue(new File(dir, "clip.mp4").exists());
        // Starting a recording binds the video use case, and isRecording stays true until a stop.
        assertTrue(CustomCameraView.cameraProviderOf(view).isBound(CustomCameraView.videoCaptureOf(view)));
        assertEquals(View.INVISIBLE, view.n0.getVisibility());
        assertTrue(CustomCameraView.videoCaptureOf(view).isRecording());
    }

    @Test
    public void recordingWithoutOutputPathGoesToMediaStoreUnderAStampedName() {
        // No dir call, so outputPath is unset and the name goes into a MediaStore row: "clip.mov"
        // becomes, for example, clip_12345678_123456789.mov, keeping the .mov suffix while the
        // MIME type is video/mp4.
        config.cameraFileName = "clip.mov";
        listener.onStartRecording();
        ContentValues values = shadowOf(view.getContext().getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("clip_\\d{8}_\\d{9}\\.mov"));
        assertEquals("video/mp4", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    @Test
    public void photoGetsJpgSuffixAndTheButtonComesBackAfterTheSave() {
        File dir = dir("shot");
        listener.onTakePicture();
        assertEquals("shot.jpg", config.cameraFileName);
        assertEquals(1, view.activeUseCase);
        assertFalse(view.captureLayout.captureEnabled);
        // Idling runs the posted save; afterwards the file exists, capture is enabled again and
        // image capture is still bound.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(dir, "shot.jpg").exists());
        assertTrue(view.captureLayout.captureEnabled);
        assertTrue(view.cameraProvider.isBound(view.imageCapture));
    }

    @Test
    public void stopAndTooShortEndTheRecording() {
        dir("a.mp4");
        listener.onStartRecording();
        // After onRecordingStopped the capture no longer records, and activeUseCase goes back from
        // 1 to 0.
        listener.onRecordingStopped(900);
        assertFalse(CustomCameraView.videoCaptureOf(view).isRecording());
        assertEquals(0, view.activeUseCase);
        listener.onStartRecording();
        // onRecordingTooShort also stops the capture and sets the tip text that the last assertion
        // checks.
        listener.onRecordingTooShort(300);
        assertFalse(CustomCameraView.videoCaptureOf(view).isRecording());
        assertEquals(View.VISIBLE, view.o0.getVisibility());
        assertEquals("Recording time is too short", view.captureLayout.tip);
    }

    @Test
    public void errorIsLoggedOnlyWithACameraListener() {
        // With cameraListener null, onError logs nothing under the tag; after any non-null object
        // is set, the same call logs "onError: An unknown error".
        listener.onError();
        assertTrue(ShadowLog.getLogsForTag("PictureCustomCameraActivity").isEmpty());
        view.cameraListener = new Object();
        listener.onError();
        assertEquals("onError: An unknown error", ShadowLog.getLogsForTag("PictureCustomCameraActivity").get(0).msg);
    }
}
