package shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's rounded background. With compat padding its drawn bounds are inset by the shadow.
 */
public class RoundBackground extends Drawable {
    public float elevation;
    public float maxElevation;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public final RectF boundsF = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Recomputes the drawn bounds from the given ones, or from the current bounds when null. */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds);
        if (useCompatPadding) {
            float v = ShadowMath.verticalPadding(elevation, maxElevation, preventCornerOverlap);
            float h = ShadowMath.horizontalPadding(elevation, maxElevation, preventCornerOverlap);
            boundsF.inset((float) Math.ceil(h), (float) Math.ceil(v));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, maxElevation, maxElevation, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
