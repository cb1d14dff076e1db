package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

import camerasurface.SurfaceRequest;

/** When the requester is done with the input surface, stops its transformation updates and releases it and its texture. */
public class OutputListener implements Consumer<Object> {
    private final Pipeline pipeline;
    private final SurfaceRequest request;
    private final SurfaceTexture texture;
    private final Surface surface;

    public OutputListener(Pipeline pipeline, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.pipeline = pipeline;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        request.transformationListener = null;
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        pipeline.requestCount--;
    }
}
