// Stand-in for the images_picker plugin's PicturePreviewActivity (PictureSelector).
package com.chavesgu.images_picker.lib;

import android.app.Activity;

public class PicturePreviewActivity extends Activity {
}
