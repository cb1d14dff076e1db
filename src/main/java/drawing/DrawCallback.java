/*
 * Per-node callback over a view hierarchy that draws black boxes on a screenshot canvas when kind
 * is 2.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import io.sentry.android.replay.ScreenshotRecorder;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import kotlin.jvm.functions.Function1;

/** Kind 2 paints each masked node's visible bounds over the screenshot. */
public final class DrawCallback implements Function1<ViewHierarchyNode, Boolean> {
    private final Canvas canvas;
    private final int kind;
    private final Paint paint = new Paint();

    public DrawCallback(ScreenshotRecorder recorder, Canvas canvas, int kind) {
        this.canvas = canvas;
        this.kind = kind;
        // Every box is filled solid black.
        paint.setColor(Color.BLACK);
    }

    @Override
    public Boolean invoke(ViewHierarchyNode node) {
        // Nodes that are not masked, or whose visible rectangle is null, are left untouched.
        if (kind == 2 && node.shouldMask && node.visibleRect != null) {
            canvas.drawRect(node.visibleRect, paint);
        }
        // Returns true for every node, whatever kind or masking.
        return true;
    }
}
