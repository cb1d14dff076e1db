// Stand-in for the images_picker plugin's CustomCameraView (PictureSelector camera view; R8 member names).
package com.chavesgu.images_picker.lib.camera;

import android.content.Context;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;

import config.CaptureConfig;

/**
 * Holds a camera view's capture config, camera provider, photo and video use cases and capture
 * layout, with static accessors for them. Binding either use case first unbinds all others. The
 * flash type becomes the photo flash mode by subtracting 33, so the default 35 gives 2, off.
 */
public class CustomCameraView extends View {
    // Flash type: 33 auto, 34 on, 35 off.
    public int flashType = 35;
    public final CaptureConfig captureConfig;
    public final ProcessCameraProvider cameraProvider = new ProcessCameraProvider();
    public final ImageCapture imageCapture = new ImageCapture();
    // Use case in progress: 1 photo, 2 video, 0 none.
    public int activeUseCase;
    // Lens facing: 0 front, 1 back.
    public int lensFacing = 1;
    public Object cameraListener;
    public Object imageListener;
    public Object imagePreview;
    public final View n0;
    public final View o0;
    public final CaptureLayout captureLayout = new CaptureLayout();
    private final VideoCapture videoCapture = new VideoCapture();

    public CustomCameraView(Context context, CaptureConfig config) {
        super(context);
        captureConfig = config;
        n0 = new View(context);
        o0 = new View(context);
    }

    /** Binds the photo use case. */
    public void bindPhotoUseCase() {
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(imageCapture);
    }

    /** Binds the video use case. */
    public void bindVideoUseCase() {
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(videoCapture);
    }

    /** Applies the flash type to photo capture. */
    public void applyFlashMode() {
        imageCapture.flashMode = flashType - 33;
    }

    public static ProcessCameraProvider cameraProviderOf(CustomCameraView view) {
        return view.cameraProvider;
    }

    public static CaptureLayout captureLayoutOf(CustomCameraView view) {
        return view.captureLayout;
    }

    public static CaptureConfig captureConfigOf(CustomCameraView view) {
        return view.captureConfig;
    }

    public static View d(CustomCameraView view) {
        return view.n0;
    }

    public static View e(CustomCameraView view) {
        return view.o0;
    }

    public static VideoCapture videoCaptureOf(CustomCameraView view) {
        return view.videoCapture;
    }

    public static void clearActiveUseCase(CustomCameraView view) {
        view.activeUseCase = 0;
    }

    public static void markVideoUseCaseActive(CustomCameraView view) {
        view.activeUseCase = 2;
    }

    public static void bindVideoUseCaseOf(CustomCameraView view) {
        view.bindVideoUseCase();
    }
}
