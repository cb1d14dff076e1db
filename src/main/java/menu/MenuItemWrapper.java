/*
 * Adapts a MenuItemImpl to the framework MenuItem interface by delegating each getter and setter
 * to the wrapped item. Setters return this wrapper rather than whatever the item returns, so
 * chained calls on the framework type keep acting through the wrapper. No state is kept here
 * beyond the context and the item; every value read back comes from the item.
 */
package menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import menuitem.MenuItemImpl;

/** Shows a support menu item as a framework MenuItem; every call goes to the wrapped item. */
public class MenuItemWrapper implements MenuItem {
    public final Context context;
    /**
     * Holds all the item's state; a change made directly on it is also seen through this wrapper.
     */
    public final MenuItemImpl item;

    public MenuItemWrapper(Context context, MenuItemImpl item) {
        this.context = context;
        this.item = item;
    }

    /**
     * Id, group and order are read from the item on each call, never cached here.
     */
    @Override public int getItemId() { return item.getItemId(); }
    @Override public int getGroupId() { return item.getGroupId(); }
    @Override public int getOrder() { return item.getOrder(); }
    /**
     * Each setter ignores the item's return value and returns this, so a call such as
     * setTitle(a).setIcon(b) stays on the wrapper.
     */
    @Override public MenuItem setTitle(CharSequence a) { item.setTitle(a); return this; }
    @Override public MenuItem setTitle(int a) { item.setTitle(a); return this; }
    @Override public CharSequence getTitle() { return item.getTitle(); }
    @Override public MenuItem setTitleCondensed(CharSequence a) { item.setTitleCondensed(a); return this; }
    @Override public CharSequence getTitleCondensed() { return item.getTitleCondensed(); }
    @Override public MenuItem setIcon(Drawable a) { item.setIcon(a); return this; }
    @Override public MenuItem setIcon(int a) { item.setIcon(a); return this; }
    @Override public Drawable getIcon() { return item.getIcon(); }
    @Override public MenuItem setIntent(Intent a) { item.setIntent(a); return this; }
    @Override public Intent getIntent() { return item.getIntent(); }
    /**
     * Sets the numeric and alphabetic shortcuts in one call, with the framework method's order of
     * arguments: numeric first, then alphabetic.
     */
    @Override public MenuItem setShortcut(char a, char b) { item.setShortcut(a, b); return this; }
    @Override public MenuItem setNumericShortcut(char a) { item.setNumericShortcut(a); return this; }
    @Override public char getNumericShortcut() { return item.getNumericShortcut(); }
    @Override public MenuItem setAlphabeticShortcut(char a) { item.setAlphabeticShortcut(a); return this; }
    @Override public char getAlphabeticShortcut() { return item.getAlphabeticShortcut(); }
    @Override public MenuItem setCheckable(boolean a) { item.setCheckable(a); return this; }
    @Override public boolean isCheckable() { return item.isCheckable(); }
    @Override public MenuItem setChecked(boolean a) { item.setChecked(a); return this; }
    @Override public boolean isChecked() { return item.isChecked(); }
    @Override public MenuItem setVisible(boolean a) { item.setVisible(a); return this; }
    @Override public boolean isVisible() { return item.isVisible(); }
    @Override public MenuItem setEnabled(boolean a) { item.setEnabled(a); return this; }
    @Override public boolean isEnabled() { return item.isEnabled(); }
    @Override public boolean hasSubMenu() { return item.hasSubMenu(); }
    @Override public SubMenu getSubMenu() { return item.getSubMenu(); }
    @Override public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener a) { item.setOnMenuItemClickListener(a); return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return item.getMenuInfo(); }
    /**
     * The framework signature returns nothing here, unlike setShowAsActionFlags, which returns
     * this for chaining.
     */
    @Override public void setShowAsAction(int a) { item.setShowAsAction(a); }
    @Override public MenuItem setShowAsActionFlags(int a) { item.setShowAsActionFlags(a); return this; }
    @Override public MenuItem setActionView(View a) { item.setActionView(a); return this; }
    @Override public MenuItem setActionView(int a) { item.setActionView(a); return this; }
    @Override public View getActionView() { return item.getActionView(); }
    @Override public MenuItem setActionProvider(ActionProvider a) { item.setActionProvider(a); return this; }
    @Override public ActionProvider getActionProvider() { return item.getActionProvider(); }
    /**
     * Expand, collapse and the expanded check all answer from the item, so the wrapper's view of
     * expansion never differs from the item's.
     */
    @Override public boolean expandActionView() { return item.expandActionView(); }
    @Override public boolean collapseActionView() { return item.collapseActionView(); }
    @Override public boolean isActionViewExpanded() { return item.isActionViewExpanded(); }
    /**
     * The expand listener goes straight to the item, which therefore decides when it is called.
     */
    @Override public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener a) { item.setOnActionExpandListener(a); return this; }
}
