// Stand-in for the images_picker plugin's CustomCameraView (PictureSelector camera view; R8 member names).
package com.chavesgu.images_picker.lib.camera;

import android.content.Context;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;

import config.CaptureConfig;

public class CustomCameraView extends View {
    // Flash type: 33 auto, 34 on, 35 off.
    public int b0 = 35;
    public final CaptureConfig c0;
    public final ProcessCameraProvider e0 = new ProcessCameraProvider();
    public final ImageCapture f0 = new ImageCapture();
    // Use case in progress: 1 photo, 2 video, 0 none.
    public int h0;
    // Lens facing: 0 front, 1 back.
    public int i0 = 1;
    public Object j0;
    public Object l0;
    public Object m0;
    public final View n0;
    public final View o0;
    public final CaptureLayout p0 = new CaptureLayout();
    private final VideoCapture videoCapture = new VideoCapture();

    public CustomCameraView(Context context, CaptureConfig config) {
        super(context);
        c0 = config;
        n0 = new View(context);
        o0 = new View(context);
    }

    /** Binds the photo use case. */
    public void j() {
        e0.unbindAll();
        e0.bindToLifecycle(f0);
    }

    /** Binds the video use case. */
    public void k() {
        e0.unbindAll();
        e0.bindToLifecycle(videoCapture);
    }

    /** Applies the flash type to photo capture. */
    public void n() {
        f0.flashMode = b0 - 33;
    }

    public static ProcessCameraProvider a(CustomCameraView view) {
        return view.e0;
    }

    public static CaptureLayout b(CustomCameraView view) {
        return view.p0;
    }

    public static CaptureConfig c(CustomCameraView view) {
        return view.c0;
    }

    public static View d(CustomCameraView view) {
        return view.n0;
    }

    public static View e(CustomCameraView view) {
        return view.o0;
    }

    public static VideoCapture f(CustomCameraView view) {
        return view.videoCapture;
    }

    public static void g(CustomCameraView view) {
        view.h0 = 0;
    }

    public static void h(CustomCameraView view) {
        view.h0 = 2;
    }

    public static void i(CustomCameraView view) {
        view.k();
    }
}
