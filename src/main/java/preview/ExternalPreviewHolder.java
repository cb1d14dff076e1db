package preview;

import com.chavesgu.images_picker.lib.PictureExternalPreviewActivity;

/**
 * Holds the external preview screen for its click listeners.
 */
public class ExternalPreviewHolder {
    public final PictureExternalPreviewActivity activity;

    public ExternalPreviewHolder(PictureExternalPreviewActivity activity) {
        this.activity = activity;
    }
}
