package recycler;

import android.view.View;

/** What a bounds check needs of a list: its children, their decorated edges and its own edges. */
public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getDecoratedRight(View child);

    int getDecoratedLeft(View child);

    int getSpacerCount();
}
