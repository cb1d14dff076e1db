package render;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Processes camera frames with a GL renderer (session) on its handler's thread; snapshots wait until
 * the next frame. Each frame is drawn to every output surface.
 */
public class Pipeline implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer session = new GlRenderer();
    public final List<Object> pendingSnapshots = new ArrayList<>();
    public final List<OutputRenderer> renderers = new ArrayList<>();
    public final Map<SurfaceProvider, Surface> surfaces = new LinkedHashMap<>();
    public final Handler handler;
    public final Executor executor;
    public int requestCount;

    public Pipeline() {
        this(new Handler(Looper.getMainLooper()));
    }

    public Pipeline(Handler handler) {
        this.handler = handler;
        this.executor = handler::post;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        texture.updateTexImage();
        for (Surface surface : surfaces.values()) {
            session.render(surface);
        }
    }
}
