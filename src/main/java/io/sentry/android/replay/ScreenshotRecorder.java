package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import io.sentry.SentryOptions;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Screenshot recorder of session replay: options, mainLooperHandler, the screenshot bitmap,
 * contentChanged whether content changed since the capture started, lastCaptureSuccessful
 * whether the last capture worked.
 */
public class ScreenshotRecorder {
    public final SentryOptions options;
    public final MainHandler mainLooperHandler = new MainHandler();
    public final Bitmap screenshot;
    public final AtomicBoolean contentChanged = new AtomicBoolean(false);
    public final AtomicBoolean lastCaptureSuccessful = new AtomicBoolean(false);
    /** Whether capturing is on, the callback told of each screenshot and the rootView captured. */
    public final AtomicBoolean isCapturing = new AtomicBoolean(true);
    public Callback callback;
    public WeakReference<android.view.View> rootView;
    /** scaleMatrix lazily makes the matrix the view tree is drawn with. */
    public final Object scaleMatrix = kotlin.LazyKt.lazy(Matrix::new);

    public ScreenshotRecorder(SentryOptions options, Bitmap screenshot) {
        this.options = options;
        this.screenshot = screenshot;
    }

    public interface Callback {
        void onScreenshotRecorded(Bitmap screenshot);
    }

    /** Holds a handler on the main looper. */
    public static class MainHandler {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }
}
