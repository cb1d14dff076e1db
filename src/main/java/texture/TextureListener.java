package texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

import dualrender.DualPipeline;

/** When the requester is done with an input surface of a dual pipeline, releases it and its texture. */
public class TextureListener implements Consumer<Object> {
    private final DualPipeline pipeline;
    private final SurfaceTexture texture;
    private final Surface surface;

    public TextureListener(DualPipeline pipeline, SurfaceTexture texture, Surface surface) {
        this.pipeline = pipeline;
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
