package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** A node of the captured view tree: its visible bounds, whether it is masked, and its children. */
public class e_2 {
    public final Rect visibleRect;
    public final boolean shouldMask;
    public final List<e_2> children = new ArrayList<>();

    public e_2(Rect visibleRect, boolean shouldMask) {
        this.visibleRect = visibleRect;
        this.shouldMask = shouldMask;
    }

    /** Visits this node, then its children while the visitor returns true for their parent. */
    public void c(Function1<? super e_2, Boolean> visitor) {
        if (visitor.invoke(this)) {
            for (e_2 child : children) {
                child.c(visitor);
            }
        }
    }
}
