package presenter;

/**
 * Refreshes its view by running the refresh action it was given.
 */
public class CameraPresenter {
    private final Runnable onRefresh;

    public CameraPresenter(Runnable onRefresh) {
        this.onRefresh = onRefresh;
    }

    public void refresh() {
        onRefresh.run();
    }
}
