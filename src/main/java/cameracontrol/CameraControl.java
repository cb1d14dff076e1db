package cameracontrol;

import android.graphics.Rect;

import captureconfig.CaptureRequestBuilder;
import completer.Completer;

/** A way of zooming: a ratio, the crop region, the zoom range and a reset. */
public interface CameraControl {
    void setZoomRatio(float ratio, Completer completer);

    Rect getCropSensorRegion();

    float getMaxZoom();

    void addRequestOption(CaptureRequestBuilder builder);

    float getMinZoom();

    void resetZoom();
}
