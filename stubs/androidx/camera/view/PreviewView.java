// Stand-in for androidx.camera:camera-view PreviewView (R8 member name: m0 is the surface provider).
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

import preview.PreviewHost;

public class PreviewView extends FrameLayout {
    public final PreviewHost surfaceProvider = new PreviewHost(this);

    public PreviewView(Context context) {
        super(context);
    }
}
