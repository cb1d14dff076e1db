/*
 * Renders two camera SurfaceTextures to every registered output surface. A frame from either
 * texture latches the latest image of both, then draws once per surface through the shared
 * DualRenderer. The executor posts work to handler's thread.
 */
package dualrender;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import render.SurfaceProvider;

/** Processes a primary and a secondary camera stream; a secondary frame draws both to every output. */
public class DualPipeline implements SurfaceTexture.OnFrameAvailableListener {
    public final DualRenderer session = new DualRenderer();
    public final Map<SurfaceProvider, Surface> surfaces = new LinkedHashMap<>();
    public final Handler handler;
    public final Executor executor;
    public int requestCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public DualPipeline(Handler handler) {
        this.handler = handler;
        // Tasks given to executor run on handler's looper thread, in post order.
        this.executor = handler::post;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // Frames are dropped until both textures are set.
        if (primaryTexture == null || secondaryTexture == null) {
            return;
        }
        // Both textures are refreshed on every frame, so each draw mixes the newest image of each
        // stream.
        primaryTexture.updateTexImage();
        secondaryTexture.updateTexImage();
        // Surfaces are drawn in the order they were added, because the map is a LinkedHashMap.
        for (Surface surface : surfaces.values()) {
            session.render(surface);
        }
    }
}
