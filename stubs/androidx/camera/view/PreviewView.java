// Stand-in for androidx.camera:camera-view PreviewView and its surfaceProvider.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

import preview.PreviewHost;

public class PreviewView extends FrameLayout {
    /**
     * A field here; CameraX uses getSurfaceProvider().
     */
    public final PreviewHost surfaceProvider = new PreviewHost(this);

    public PreviewView(Context context) {
        super(context);
    }
}
