package video;

import android.view.Display;

/** Receives the display that frames are shown on. */
public interface DisplayReceiver {
    void setDisplay(Display display);
}
