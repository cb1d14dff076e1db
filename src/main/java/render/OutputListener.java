package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/** When the requester is done with the input surface, releases it and its texture. */
public class OutputListener implements Consumer<Object> {
    private final Pipeline pipeline;
    private final Object request;
    private final SurfaceTexture texture;
    private final Surface surface;

    public OutputListener(Pipeline pipeline, Object request, SurfaceTexture texture, Surface surface) {
        this.pipeline = pipeline;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        pipeline.requestCount--;
    }
}
