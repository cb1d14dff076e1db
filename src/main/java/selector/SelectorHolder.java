package selector;

import com.chavesgu.images_picker.lib.PictureSelectorActivity;

/**
 * Holds the selector screen for its click listeners; the reference is cleared when the screen goes.
 */
public class SelectorHolder {
    public PictureSelectorActivity activity;

    public SelectorHolder(PictureSelectorActivity activity) {
        this.activity = activity;
    }
}
