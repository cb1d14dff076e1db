// Stand-in for the images_picker plugin's bundled uCrop (UCropActivity).
package com.chavesgu.images_picker.ucrop;

import android.widget.TextView;

import com.chavesgu.images_picker.ucrop.view.GestureCropImageView;

/** gestureCropImageView is the crop view and rotateAngleText the label showing the rotation angle. */
public class UCropActivity {
    public GestureCropImageView gestureCropImageView;
    public TextView rotateAngleText;
}
