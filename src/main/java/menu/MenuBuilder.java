package menu;

/**
 * A menu whose items the presenters show.
 */
public class MenuBuilder {
    public boolean closed;

    /** The menu this one belongs to; a top-level menu is its own root. */
    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
