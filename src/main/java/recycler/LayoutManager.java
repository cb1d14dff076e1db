package recycler;

import android.view.View;
import android.view.ViewGroup;

/** Lays out the children of a list view; sizes and children are those of the view. */
public class LayoutManager {
    private final ViewGroup view;

    public LayoutManager(ViewGroup view) {
        this.view = view;
    }

    public View getChildAt(int index) {
        return view.getChildAt(index);
    }

    public int getPaddingLeft() {
        return view.getPaddingLeft();
    }

    public int getPaddingRight() {
        return view.getPaddingRight();
    }

    public int getWidth() {
        return view.getWidth();
    }
}
