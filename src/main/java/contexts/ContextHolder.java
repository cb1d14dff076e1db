package contexts;

import android.content.Context;

/** A context and a flag kept for later use. */
public final class ContextHolder {
    public final Context context;
    public final boolean flag;

    public ContextHolder(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }
}
