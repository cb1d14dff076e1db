package drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import io.sentry.android.replay.x_2;
import io.sentry.android.replay.viewhierarchy.e_2;
import kotlin.jvm.functions.Function1;

/** Kind 2 paints each masked node's visible bounds over the screenshot. */
public final class DrawCallback implements Function1<e_2, Boolean> {
    private final Canvas canvas;
    private final int kind;
    private final Paint paint = new Paint();

    public DrawCallback(x_2 recorder, Canvas canvas, int kind) {
        this.canvas = canvas;
        this.kind = kind;
        paint.setColor(Color.BLACK);
    }

    @Override
    public Boolean invoke(e_2 node) {
        if (kind == 2 && node.shouldMask && node.visibleRect != null) {
            canvas.drawRect(node.visibleRect, paint);
        }
        return true;
    }
}
