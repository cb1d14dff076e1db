package widget;

/** Callback of a widget. */
public interface WidgetCallback {
}
