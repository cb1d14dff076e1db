/*
 * Takes camera frames from a SurfaceTexture. For each frame it latches the new image, draws it
 * once to every registered surface in insertion order, then answers all queued snapshots from that
 * same frame. pendingSnapshots is shared with whoever queues snapshots and is guarded by its own
 * lock. requestCount is lowered by OutputListener when an input surface is released.
 */
package render;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Processes camera frames with a GL renderer (session) on its handler's thread; snapshots wait until
 * the next frame, which each gets as a JPEG at its quality and rotation. Each frame is drawn to every
 * output surface.
 */
public class Pipeline implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer session = new GlRenderer();
    public final List<Object> pendingSnapshots = new ArrayList<>();
    public final List<OutputRenderer> renderers = new ArrayList<>();
    public final Map<SurfaceProvider, Surface> surfaces = new LinkedHashMap<>();
    public final Handler handler;
    public final Executor executor;
    public int requestCount;
    /** The size of the input's frames. */
    public Size frameSize;

    public Pipeline() {
        this(new Handler(Looper.getMainLooper()));
    }

    public Pipeline(Handler handler) {
        this.handler = handler;
        // Work sent to this executor runs on the handler's thread, which is the main thread for
        // the no-argument constructor.
        this.executor = handler::post;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // The new image must be latched before drawing or reading back, or the previous frame
        // would be used.
        texture.updateTexImage();
        for (Surface surface : surfaces.values()) {
            session.render(surface);
        }
        synchronized (pendingSnapshots) {
            for (Object pending : pendingSnapshots) {
                Q.PendingSnapshot snapshot = (Q.PendingSnapshot) pending;
                // RGBA is 4 bytes per pixel, so a 1920x1080 frame needs 8,294,400 bytes; frameSize
                // must be set before any snapshot is pending.
                ByteBuffer pixels = ByteBuffer.allocateDirect(frameSize.getWidth() * frameSize.getHeight() * 4);
                GLES20.glReadPixels(0, 0, frameSize.getWidth(), frameSize.getHeight(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
                Bitmap frame = Bitmap.createBitmap(frameSize.getWidth(), frameSize.getHeight(), Bitmap.Config.ARGB_8888);
                frame.copyPixelsFromBuffer(pixels);
                Matrix rotation = new Matrix();
                // With filtering on, a 90-degree rotation gives a JPEG whose width and height are
                // swapped.
                rotation.postRotate(snapshot.rotation);
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), rotation, true)
                        .compress(Bitmap.CompressFormat.JPEG, snapshot.jpegQuality, jpeg);
                snapshot.completer.set(jpeg.toByteArray());
            }
            // Clearing inside the lock means each snapshot is completed exactly once, from the
            // first frame after it was queued.
            pendingSnapshots.clear();
        }
    }
}
