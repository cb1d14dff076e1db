package widgets;

/** Follows a scroll wheel: its start, each move by delta, and its end. */
public interface WheelListener {
    void onScrollStart();

    void onScroll(float delta);

    void onScrollEnd();
}
