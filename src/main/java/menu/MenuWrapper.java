package menu;

import android.content.Context;

/** The framework menu shown for a support menu; items added to it are kept and shown by it. */
public class MenuWrapper extends com.android.internal.view.menu.MenuBuilder {
    public final MenuBuilder builder;

    public MenuWrapper(Context context, MenuBuilder builder) {
        super(context);
        this.builder = builder;
    }
}
