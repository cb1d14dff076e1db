package rotation;

import com.chavesgu.images_picker.ucrop.UCropActivity;

import transform.TransformListener;

/** Shows the crop image's transform in activity's labels. */
public final class AngleReporter implements TransformListener {
    public final UCropActivity activity;

    public AngleReporter(UCropActivity activity) {
        this.activity = activity;
    }
}
