package render;

import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Draws the camera texture (textureId) on the GL thread once initialized. The input format picks the
 * program that samples the texture; activating the texture binds it to that program.
 */
public class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Thread glThread;
    public int textureId;
    public S.InputFormat inputFormat = S.InputFormat.DEFAULT;
    public S.InputFormat programFormat;
    public int boundTextureId = -1;

    public void activateTexture(int textureId) {
        programFormat = inputFormat;
        boundTextureId = textureId;
    }

    /** The surface frames are drawn to, and the number of frames drawn. */
    public Surface output;
    public int framesRendered;

    public void setOutput(Surface surface) {
        output = surface;
    }

    /** Draws the current frame to the surface. */
    public void render(Surface surface) {
        setOutput(surface);
        framesRendered++;
    }
}
