package preview;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;

import app.media.core.MultiplexRunnable;
import camerasurface.SurfaceRequest;

/** A preview view's surface provider: takes surface requests on the main thread. */
public class PreviewHost {
    public final Object view;
    /** The preview's implementation, a SurfaceView added to the view on the first request. */
    public SurfaceViewPreview preview;

    public PreviewHost(Object view) {
        this.view = view;
    }

    /** Hands the request to the preview's implementation; off the main thread it is re-posted there. */
    public void onSurfaceRequested(SurfaceRequest request) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> onSurfaceRequested(request));
            return;
        }
        if (preview == null) {
            preview = new SurfaceViewPreview(new SurfaceView(((ViewGroup) view).getContext()));
            ((ViewGroup) view).addView(preview.surfaceView);
        }
        new MultiplexRunnable(preview, request, null, 27).run();
    }
}
