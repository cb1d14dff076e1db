package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** A node of the captured view tree: its visible bounds, whether it is masked, and its children. */
public class ViewHierarchyNode {
    public final Rect visibleRect;
    public final boolean shouldMask;
    public final List<ViewHierarchyNode> children = new ArrayList<>();

    public ViewHierarchyNode(Rect visibleRect, boolean shouldMask) {
        this.visibleRect = visibleRect;
        this.shouldMask = shouldMask;
    }

    /**
     * The tree of the view and its visible descendants, each with its visible rect in the window;
     * text and image views are masked (Session Replay's default).
     */
    public static ViewHierarchyNode fromView(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        ViewHierarchyNode node = new ViewHierarchyNode(rect, view instanceof TextView || view instanceof ImageView);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.isShown() && child.getGlobalVisibleRect(new Rect())) {
                    node.children.add(fromView(child));
                }
            }
        }
        return node;
    }

    /** Visits this node, then its children while the visitor returns true for their parent. */
    public void traverse(Function1<? super ViewHierarchyNode, Boolean> visitor) {
        if (visitor.invoke(this)) {
            for (ViewHierarchyNode child : children) {
                child.traverse(visitor);
            }
        }
    }
}
