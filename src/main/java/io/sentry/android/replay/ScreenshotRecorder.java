package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import io.sentry.SentryOptions;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Screenshot recorder of session replay: Y options, Z main-looper handler, g0 the screenshot
 * bitmap, j0 whether content changed since the capture started, l0 whether the last capture worked.
 */
public class ScreenshotRecorder {
    public final SentryOptions Y;
    public final MainHandler Z = new MainHandler();
    public final Bitmap g0;
    public final AtomicBoolean j0 = new AtomicBoolean(false);
    public final AtomicBoolean l0 = new AtomicBoolean(false);
    /** k0 whether capturing is on, c0 told of each screenshot, d0 the root view captured. */
    public final AtomicBoolean k0 = new AtomicBoolean(true);
    public Callback c0;
    public WeakReference<android.view.View> d0;
    /** i0 lazily makes the matrix the view tree is drawn with. */
    public final Object i0 = kotlin.LazyKt.lazy(Matrix::new);

    public ScreenshotRecorder(SentryOptions options, Bitmap screenshot) {
        this.Y = options;
        this.g0 = screenshot;
    }

    public interface Callback {
        void v(Bitmap screenshot);
    }

    /** a is a handler on the main looper. */
    public static class MainHandler {
        public final Handler a = new Handler(Looper.getMainLooper());
    }
}
