package preview;

import android.os.Handler;
import android.os.Looper;

import camerasurface.SurfaceRequest;

/** A preview view's surface provider: takes surface requests on the main thread. */
public class PreviewHost {
    public final Object view;
    /** The request being served. */
    public SurfaceRequest request;

    public PreviewHost(Object view) {
        this.view = view;
    }

    /** Takes the request; off the main thread it is re-posted there. */
    public void i(SurfaceRequest request) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> i(request));
            return;
        }
        this.request = request;
    }
}
