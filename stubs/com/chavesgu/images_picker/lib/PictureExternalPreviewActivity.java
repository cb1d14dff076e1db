// Stand-in for the images_picker plugin's PictureExternalPreviewActivity (PictureSelector).
package com.chavesgu.images_picker.lib;

import android.app.Activity;

public class PictureExternalPreviewActivity extends Activity {
}
