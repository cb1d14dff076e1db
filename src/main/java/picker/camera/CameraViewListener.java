/*
 * Reacts to capture events from a CustomCameraView by driving its CameraX use cases. Recording and
 * photo capture each bind their use case if it is not bound, hide two overlay views and derive an
 * output name from the capture config. Each then picks an output target: a MediaStore collection
 * when scoped storage applies and no outputPath is set, otherwise a file from CaptureFiles.
 * Stopping or cutting short a recording clears the active use case before stopping it, and the
 * short case also restores the overlays and the capture layout. Capture work is handed to the
 * view's main executor.
 */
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

public final class CameraViewListener implements CameraEventListener {
    public final CustomCameraView cameraView;

    public CameraViewListener(CustomCameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override // events.CameraEventListener
    public final void onError() {
        CustomCameraView customCameraView = this.cameraView;
        // Logs only when a camera listener is set; no listener is notified.
        if (customCameraView.cameraListener != null) {
            int activityFlag = PictureCustomCameraActivity.m0;
            Log.i("PictureCustomCameraActivity", "onError: An unknown error");
        }
    }

    @Override // events.CameraEventListener
    public final void onRecordingStopped(long time) {
        CustomCameraView customCameraView = this.cameraView;
        CustomCameraView.clearActiveUseCase(customCameraView);
        CustomCameraView.videoCaptureOf(customCameraView).stopRecording();
    }

    @Override // events.CameraEventListener
    public final void onRecordingTooShort(long time) {
        CustomCameraView customCameraView = this.cameraView;
        CustomCameraView.clearActiveUseCase(customCameraView);
        // Visibility 0 is View.VISIBLE, undoing the View.INVISIBLE (4) set when recording started.
        CustomCameraView.e(customCameraView).setVisibility(0);
        CustomCameraView.d(customCameraView).setVisibility(0);
        CustomCameraView.captureLayoutOf(customCameraView).resetCaptureLayout();
        CustomCameraView.captureLayoutOf(customCameraView).setTextWithAnimation(customCameraView.getContext().getString(2131755201));
        CustomCameraView.videoCaptureOf(customCameraView).stopRecording();
    }

    @Override // events.CameraEventListener
    public final void onStartRecording() {
        String str;
        VideoCapture.OutputFileOptions outputFileOptions;
        CustomCameraView customCameraView = this.cameraView;
        // Runs bindVideoUseCaseOf() first if the capture use case is not bound, so that the use case
        // exists before recording starts.
        if (!CustomCameraView.cameraProviderOf(customCameraView).isBound(CustomCameraView.videoCaptureOf(customCameraView))) {
            CustomCameraView.bindVideoUseCaseOf(customCameraView);
        }
        CustomCameraView.markVideoUseCaseActive(customCameraView);
        CustomCameraView.e(customCameraView).setVisibility(4);
        CustomCameraView.d(customCameraView).setVisibility(4);
        // An empty config name passes an empty string to the file and MediaStore helpers.
        // Otherwise ".mp4" is appended when checkName returns true, and the result is written back
        // into the config, so later recordings start from the suffixed name. keepFileName then
        // chooses between that name and formatName's result.
        if (TextUtils.isEmpty(CustomCameraView.captureConfigOf(customCameraView).cameraFileName)) {
            str = "";
        } else {
            boolean checked = StringUtil.checkName(CustomCameraView.captureConfigOf(customCameraView).cameraFileName);
            CustomCameraView.captureConfigOf(customCameraView).cameraFileName = checked ? FileUtils.appendSuffix(CustomCameraView.captureConfigOf(customCameraView).cameraFileName, ".mp4") : CustomCameraView.captureConfigOf(customCameraView).cameraFileName;
            str = (CustomCameraView.captureConfigOf(customCameraView).keepFileName ? CustomCameraView.captureConfigOf(customCameraView).cameraFileName : FileUtils.formatName(CustomCameraView.captureConfigOf(customCameraView).cameraFileName));
        }
        // MediaStore output is used only under scoped storage with no outputPath; for example, a
        // device with scoped storage and an outputPath set still writes to a file.
        boolean scopedStorage = ScopedStorageCheck.isScopedStorage();
        Context context = customCameraView.getContext();
        if (scopedStorage && TextUtils.isEmpty(CustomCameraView.captureConfigOf(customCameraView).outputPath)) {
            outputFileOptions = new VideoCapture.OutputFileOptions.Builder(context.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaValues.videoValues(str, CustomCameraView.captureConfigOf(customCameraView).mediaType)).build();
        } else {
            outputFileOptions = new VideoCapture.OutputFileOptions.Builder(CaptureFiles.createCameraFile(context, 2, str, CustomCameraView.captureConfigOf(customCameraView).videoFormat, CustomCameraView.captureConfigOf(customCameraView).outputPath)).build();
        }
        // VideoSaveCallback ignores both success and error, so no outcome of this recording
        // reaches this listener.
        CustomCameraView.videoCaptureOf(customCameraView).startRecording(outputFileOptions, ContextExecutors.mainExecutor(customCameraView.getContext()), new VideoSaveCallback());
    }

    @Override // events.CameraEventListener
    public final void onTakePicture() {
        String str;
        SaveOptions saveOptions;
        CustomCameraView customCameraView = this.cameraView;
        // Same pre-check as for recording, but with bindPhotoUseCase().
        if (!customCameraView.cameraProvider.isBound(customCameraView.imageCapture)) {
            customCameraView.bindPhotoUseCase();
        }
        // Marks the photo use case as active and disables the capture button; nothing in this
        // method enables the button again.
        customCameraView.activeUseCase = 1;
        customCameraView.captureLayout.setButtonCaptureEnabled(false);
        customCameraView.n0.setVisibility(4);
        customCameraView.o0.setVisibility(4);
        if (TextUtils.isEmpty(customCameraView.captureConfig.cameraFileName)) {
            str = "";
        } else {
            CaptureConfig captureConfig = customCameraView.captureConfig;
            // Here ".jpg" is appended when checkName returns false, and the result is written back
            // into the config as in onStartRecording.
            captureConfig.cameraFileName = !StringUtil.checkName(captureConfig.cameraFileName) ? FileUtils.appendSuffix(customCameraView.captureConfig.cameraFileName, ".jpg") : customCameraView.captureConfig.cameraFileName;
            CaptureConfig captureConfig2 = customCameraView.captureConfig;
            str = captureConfig2.keepFileName ? captureConfig2.cameraFileName : FileUtils.formatName(captureConfig2.cameraFileName);
        }
        if (ScopedStorageCheck.isScopedStorage() && TextUtils.isEmpty(customCameraView.captureConfig.outputPath)) {
            // Each SaveOptions gets either the file or the resolver, URI and values; the unused
            // slots are null.
            saveOptions = new SaveOptions(null, customCameraView.getContext().getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaValues.imageValues(str, customCameraView.captureConfig.mediaType));
        } else {
            saveOptions = new SaveOptions(CaptureFiles.createCameraFile(customCameraView.getContext(), 1, str, customCameraView.captureConfig.imageFormat, customCameraView.captureConfig.outputPath), null, null, null);
        }
        // The third argument, another SaveOptions built from the preview, capture layout,
        // listeners and config, is what takePicture receives as its callback.
        customCameraView.imageCapture.takePicture(saveOptions, ContextExecutors.mainExecutor(customCameraView.getContext()), new SaveOptions(customCameraView.imagePreview, customCameraView.captureLayout, customCameraView.imageListener, customCameraView.cameraListener, customCameraView.captureConfig));
    }

    /**
     * Zoom events are ignored.
     */
    @Override // events.CameraEventListener
    public final void onZoom(float zoom) {
    }
}
