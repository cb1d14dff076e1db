package toolbar;

import menu.ExpandableMenuItem;

/**
 * The toolbar's menu state: the item whose action view is expanded, if any.
 */
public class ToolbarMenuState {
    public ExpandableMenuItem expandedItem;
}
