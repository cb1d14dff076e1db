// Stand-in for the images_picker plugin's bundled uCrop (GestureCropImageView).
package com.chavesgu.images_picker.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

import transform.TransformListener;

/** cropRect, currentImageMatrix, matrixValues (scratch for its values) and transformListener. */
public class GestureCropImageView extends ImageView {
    public final RectF cropRect = new RectF();
    public final Matrix currentImageMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public TransformListener transformListener;
    private final Runnable wrapCropBounds = this::wrapCropBounds;

    public GestureCropImageView(Context context) {
        super(context);
    }

    /** Cancels a pending move of the image back over the crop rectangle. */
    public void cancelAllAnimations() {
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
        currentImageMatrix.mapRect(image);
        currentImageMatrix.postTranslate(cropRect.centerX() - image.centerX(), cropRect.centerY() - image.centerY());
        setImageMatrix(currentImageMatrix);
    }
}
