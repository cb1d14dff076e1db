package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Layout params of a list child: margins, the decorations' insets and the child's holder. */
public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    public Object holder;

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
