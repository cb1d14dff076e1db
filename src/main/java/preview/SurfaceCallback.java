package preview;

import android.util.Size;
import android.view.SurfaceHolder;

import camerasurface.SurfaceRequest;
import listeners.SurfaceListener;
import v4.CaptureFiles;

/** Provides the SurfaceView's surface to the current request once it has the requested size. */
public class SurfaceCallback implements SurfaceHolder.Callback {
    public final SurfaceViewPreview preview;
    public SurfaceRequest surfaceRequest;
    public SurfaceListener listener;
    public Size targetSize;
    public Size currentSize;
    public boolean surfaceWasProvided;
    /** Set when the next request is to be declined. */
    public boolean cancelPending;

    public SurfaceCallback(SurfaceViewPreview preview) {
        this.preview = preview;
    }

    public void cancelPreviousRequest() {
        if (surfaceRequest != null) {
            CaptureFiles.debug("SurfaceViewImpl", "Request canceled: " + surfaceRequest);
            surfaceRequest.willNotProvideSurface();
        }
    }

    /** Provides the surface when one of the target size exists and none was provided yet. */
    public boolean tryToComplete() {
        if (surfaceWasProvided || surfaceRequest == null || currentSize == null || !currentSize.equals(targetSize)) {
            return false;
        }
        CaptureFiles.debug("SurfaceViewImpl", "Surface set on Preview.");
        surfaceRequest.surfaceCompleter.set(preview.surfaceView.getHolder().getSurface());
        surfaceWasProvided = true;
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CaptureFiles.debug("SurfaceViewImpl", "Surface created.");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        currentSize = new Size(width, height);
        tryToComplete();
    }

    /** A provided surface is no longer in use; a request still waiting is cancelled. */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceWasProvided) {
            if (listener != null) {
                listener.onSurfaceNotInUse();
            }
        } else {
            cancelPreviousRequest();
        }
        surfaceWasProvided = false;
        surfaceRequest = null;
        currentSize = null;
    }
}
