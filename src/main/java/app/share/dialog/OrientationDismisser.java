/*
 * Watches device rotation through the orientation sensor and calls ShareDialog.dismissOnRotation
 * for the given dialog whenever the reported angle lands near a main orientation.
 */
package app.share.dialog;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationDismisser extends OrientationEventListener {
    public final ShareDialog dialog;

    public OrientationDismisser(ShareDialog dialog, Context context) {
        // 3 is the sensor sampling rate, the value of SensorManager.SENSOR_DELAY_NORMAL.
        super(context, 3);
        this.dialog = dialog;
    }

    // reacts only when the device is close to one of the four main orientations
    @Override
    public final void onOrientationChanged(int orientation) {
        // Each band spans ten degrees either side of its angle, with exclusive bounds: 85
        // dismisses, while 80 and 45 do not.
        if (orientation > 350 || orientation < 10) {
            ShareDialog.dismissOnRotation(dialog);
        } else if (orientation < 100 && orientation > 80) {
            ShareDialog.dismissOnRotation(dialog);
        } else if (orientation > 170 && orientation < 190) {
            ShareDialog.dismissOnRotation(dialog);
        } else if (orientation > 260 && orientation < 280) {
            ShareDialog.dismissOnRotation(dialog);
        }
    }
}
