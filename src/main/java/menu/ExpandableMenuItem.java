package menu;

/**
 * A menu item whose action view can be expanded and collapsed.
 */
public class ExpandableMenuItem {
    public boolean expanded;

    /** Collapses the action view; false when it was not expanded. */
    public boolean collapseActionView() {
        boolean was = expanded;
        expanded = false;
        return was;
    }
}
