package menuitem;

import android.view.MenuItem;

/** A support menu item. */
public interface MenuItemImpl extends MenuItem {
}
