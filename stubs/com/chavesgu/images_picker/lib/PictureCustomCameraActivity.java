// Stand-in for the images_picker plugin's PictureCustomCameraActivity (PictureSelector).
package com.chavesgu.images_picker.lib;

import android.app.Activity;

public class PictureCustomCameraActivity extends Activity {
    public static int m0;
}
