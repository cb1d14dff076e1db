// Stand-in for the images_picker plugin's PictureSelectorActivity (PictureSelector; startCustomCamera is startCamera).
package com.chavesgu.images_picker.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectorActivity extends Activity {
    /** Opens the custom camera screen for a result (request 909). */
    public void startCustomCamera() {
        startActivityForResult(new Intent(this, PictureCustomCameraActivity.class), 909);
    }
}
