// Stand-in for the images_picker plugin's CaptureLayout (PictureSelector) and its resetCaptureLayout.
package com.chavesgu.images_picker.lib.camera;

public class CaptureLayout {
    public boolean captureEnabled = true;
    public String tip;

    public void setButtonCaptureEnabled(boolean enabled) {
        captureEnabled = enabled;
    }

    public void resetCaptureLayout() {
        captureEnabled = true;
        tip = null;
    }

    public void setTextWithAnimation(String text) {
        tip = text;
    }
}
