// Stand-in for the images_picker plugin's bundled uCrop (GestureCropImageView).
package com.chavesgu.images_picker.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

import transform.TransformListener;

/** t0 is the crop rectangle, h0 the image matrix, g0 scratch for its values, k0 the listener. */
public class GestureCropImageView extends ImageView {
    public final RectF t0 = new RectF();
    public final Matrix h0 = new Matrix();
    public final float[] g0 = new float[9];
    public TransformListener k0;
    private final Runnable wrapCropBounds = this::wrapCropBounds;

    public GestureCropImageView(Context context) {
        super(context);
    }

    /** Cancels a pending move of the image back over the crop rectangle. */
    public void f() {
        removeCallbacks(wrapCropBounds);
    }

    public void setImageToWrapCropBounds(boolean animate) {
        if (animate) {
            post(wrapCropBounds);
        } else {
            wrapCropBounds();
        }
    }

    // Moves the image so that its centre is over the crop rectangle's centre.
    private void wrapCropBounds() {
        if (getDrawable() == null) {
            return;
        }
        RectF image = new RectF(getDrawable().getBounds());
        h0.mapRect(image);
        h0.postTranslate(t0.centerX() - image.centerX(), t0.centerY() - image.centerY());
        setImageMatrix(h0);
    }
}
