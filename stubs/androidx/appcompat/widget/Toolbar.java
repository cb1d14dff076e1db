// Stand-in for androidx.appcompat Toolbar (R8 member names: N0 is the expanded action view's menu presenter).
package androidx.appcompat.widget;

import toolbar.ToolbarMenuState;

public class Toolbar {
    public ToolbarMenuState expandedMenuPresenter;
}
