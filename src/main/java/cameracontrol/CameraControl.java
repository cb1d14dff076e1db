package cameracontrol;

import android.graphics.Rect;

import captureconfig.CaptureRequestBuilder;
import completer.Completer;

/** A way of zooming: f sets a ratio, i gives the crop region, j and n the zoom range, o resets. */
public interface CameraControl {
    void f(float ratio, Completer completer);

    Rect i();

    float j();

    void k(CaptureRequestBuilder builder);

    float n();

    void o();
}
