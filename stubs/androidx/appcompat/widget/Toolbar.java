// Stand-in for androidx.appcompat Toolbar and the expanded action view's expandedMenuPresenter.
package androidx.appcompat.widget;

import toolbar.ToolbarMenuState;

public class Toolbar {
    public ToolbarMenuState expandedMenuPresenter;
}
