// Stand-in for androidx.recyclerview (RecyclerView: getChildViewHolderInt, itemAnimator = mItemAnimator).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public ItemAnimator itemAnimator;

    public RecyclerView(Context context) {
        super(context);
    }

    /** The holder kept in the child's layout params, or null. */
    public static ViewHolder getChildViewHolderInt(View child) {
        // Layout params of another type give null here, but RecyclerView's cast throws
        // ClassCastException.
        return child.getLayoutParams() instanceof recycler.LayoutParams p ? (ViewHolder) p.holder : null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemAnimator {
        public abstract void endAnimation(ViewHolder holder);
    }
}
