package widget;

/** Listener of a widget. */
public interface WidgetListener {
}
