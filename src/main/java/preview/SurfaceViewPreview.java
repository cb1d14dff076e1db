/*
 * Pairs a SurfaceView with a SurfaceCallback registered on its holder, so the holder's size
 * changes reach the callback that completes surface requests.
 */
package preview;

import android.view.SurfaceView;

/** Preview shown in a SurfaceView. */
public class SurfaceViewPreview {
    public final SurfaceView surfaceView;
    public final SurfaceCallback surfaceCallback;

    public SurfaceViewPreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceCallback = new SurfaceCallback(this);
        surfaceView.getHolder().addCallback(surfaceCallback);
    }
}
