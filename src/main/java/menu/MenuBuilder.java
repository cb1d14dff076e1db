package menu;

/**
 * A menu whose items the presenters show.
 */
public class MenuBuilder {
}
