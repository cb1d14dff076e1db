package model;

import android.view.Surface;

/** Told when the encoder's input surface is replaced. */
public interface ActiveOutput {
    void onSurfaceUpdate(Surface surface);
}
