package listeners;

import video.DisplayReceiver;

/** Gives a receiver the default display; onReset releases what accept set up. */
public interface Releasable {
    void accept(DisplayReceiver receiver);

    void onReset();
}
