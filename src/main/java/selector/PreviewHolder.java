package selector;

import com.chavesgu.images_picker.lib.PicturePreviewActivity;

/**
 * Holds the preview screen for its click listeners; the reference is cleared when the screen goes.
 */
public class PreviewHolder {
    public PicturePreviewActivity activity;

    public PreviewHolder(PicturePreviewActivity activity) {
        this.activity = activity;
    }
}
