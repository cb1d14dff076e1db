package picker.camera;

import saving.SaveOptions;

import fileutil.FileUtils;

import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.VideoCapture;

import com.chavesgu.images_picker.lib.PictureCustomCameraActivity;
import com.chavesgu.images_picker.lib.camera.CustomCameraView;

import mediastore.MediaValues;

import config.CaptureConfig;

import events.CameraEventListener;

import strings.StringUtil;

import platform.ScopedStorageCheck;

import storage.CaptureFiles;

import executors.ContextExecutors;

/**
 * Turns capture-button events into recording and photo capture on the camera view it wraps.
 */
public final class CameraViewListener implements CameraEventListener {
    public final CustomCameraView cameraView;

    public CameraViewListener(CustomCameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override // events.CameraEventListener
    public final void onError() {
        CustomCameraView customCameraView = this.cameraView;
        // This only logs; no error is passed on to a listener.
        if (customCameraView.j0 != null) {
            int activityFlag = PictureCustomCameraActivity.m0;
            Log.i("PictureCustomCameraActivity", "onError: An unknown error");
        }
    }

    @Override // events.CameraEventListener
    public final void onRecordingStopped(long time) {
        CustomCameraView customCameraView = this.cameraView;
        CustomCameraView.g(customCameraView);
        CustomCameraView.f(customCameraView).stopRecording();
    }

    @Override // events.CameraEventListener
    public final void onRecordingTooShort(long time) {
        CustomCameraView customCameraView = this.cameraView;
        CustomCameraView.g(customCameraView);
        CustomCameraView.e(customCameraView).setVisibility(0);
        CustomCameraView.d(customCameraView).setVisibility(0);
        CustomCameraView.b(customCameraView).b();
        // The resource id is used as it is; the string shows on the capture layout after a
        // too-short recording.
        CustomCameraView.b(customCameraView).setTextWithAnimation(customCameraView.getContext().getString(2131755201));
        CustomCameraView.f(customCameraView).stopRecording();
    }

    @Override // events.CameraEventListener
    public final void onStartRecording() {
        String str;
        VideoCapture.OutputFileOptions outputFileOptions;
        CustomCameraView customCameraView = this.cameraView;
        // Runs i() first when the check against the capture use case fails, so that the use case
        // exists before recording starts.
        if (!CustomCameraView.a(customCameraView).g(CustomCameraView.f(customCameraView))) {
            CustomCameraView.i(customCameraView);
        }
        CustomCameraView.h(customCameraView);
        CustomCameraView.e(customCameraView).setVisibility(4);
        CustomCameraView.d(customCameraView).setVisibility(4);
        // An empty configured name gives "", and the name is then left to the file helpers.
        if (TextUtils.isEmpty(CustomCameraView.c(customCameraView).cameraFileName)) {
            str = "";
        } else {
            boolean checked = StringUtil.checkName(CustomCameraView.c(customCameraView).cameraFileName);
            // Writes the name back into the config, so a later recording sees the name that
            // already has the suffix.
            CustomCameraView.c(customCameraView).cameraFileName = checked ? FileUtils.appendSuffix(CustomCameraView.c(customCameraView).cameraFileName, ".mp4") : CustomCameraView.c(customCameraView).cameraFileName;
            str = (CustomCameraView.c(customCameraView).keepFileName ? CustomCameraView.c(customCameraView).cameraFileName : FileUtils.formatName(CustomCameraView.c(customCameraView).cameraFileName));
        }
        boolean scopedStorage = ScopedStorageCheck.isScopedStorage();
        Context context = customCameraView.getContext();
        // Under scoped storage with no output path, the video goes to MediaStore; otherwise it
        // goes to a file in outputPath.
        if (scopedStorage && TextUtils.isEmpty(CustomCameraView.c(customCameraView).outputPath)) {
            outputFileOptions = new VideoCapture.OutputFileOptions.Builder(context.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaValues.videoValues(str, CustomCameraView.c(customCameraView).mediaType)).build();
        } else {
            // Type 2 is the video file, and type 1 is used for photos.
            outputFileOptions = new VideoCapture.OutputFileOptions.Builder(CaptureFiles.createCameraFile(context, 2, str, CustomCameraView.c(customCameraView).videoFormat, CustomCameraView.c(customCameraView).outputPath)).build();
        }
        CustomCameraView.f(customCameraView).startRecording(outputFileOptions, ContextExecutors.mainExecutor(customCameraView.getContext()), new VideoSaveCallback());
    }

    @Override // events.CameraEventListener
    public final void onTakePicture() {
        String str;
        SaveOptions saveOptions;
        CustomCameraView customCameraView = this.cameraView;
        // Same pre-check as for recording, but with j().
        if (!customCameraView.e0.g(customCameraView.f0)) {
            customCameraView.j();
        }
        // The capture button is disabled and the side views are hidden until the save callback
        // deals with the result.
        customCameraView.h0 = 1;
        customCameraView.p0.setButtonCaptureEnabled(false);
        customCameraView.n0.setVisibility(4);
        customCameraView.o0.setVisibility(4);
        if (TextUtils.isEmpty(customCameraView.c0.cameraFileName)) {
            str = "";
        } else {
            CaptureConfig captureConfig = customCameraView.c0;
            // The condition is the reverse of the video branch: here the suffix is added when
            // checkName fails.
            captureConfig.cameraFileName = !StringUtil.checkName(captureConfig.cameraFileName) ? FileUtils.appendSuffix(customCameraView.c0.cameraFileName, ".jpg") : customCameraView.c0.cameraFileName;
            CaptureConfig captureConfig2 = customCameraView.c0;
            str = captureConfig2.keepFileName ? captureConfig2.cameraFileName : FileUtils.formatName(captureConfig2.cameraFileName);
        }
        if (ScopedStorageCheck.isScopedStorage() && TextUtils.isEmpty(customCameraView.c0.outputPath)) {
            saveOptions = new SaveOptions(null, customCameraView.getContext().getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaValues.imageValues(str, customCameraView.c0.mediaType));
        } else {
            saveOptions = new SaveOptions(CaptureFiles.createCameraFile(customCameraView.getContext(), 1, str, customCameraView.c0.imageFormat, customCameraView.c0.outputPath), null, null, null);
        }
        // The result callback carries the views and the config, so it can restore the UI after the
        // save.
        customCameraView.f0.I(saveOptions, ContextExecutors.mainExecutor(customCameraView.getContext()), new SaveOptions(customCameraView.m0, customCameraView.p0, customCameraView.l0, customCameraView.j0, customCameraView.c0));
    }

    @Override // events.CameraEventListener
    public final void onZoom(float zoom) {
    }
}
