package captureconfig;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;
import java.util.Map;

/** The capture-request options a repeating request is built with. */
public class CaptureRequestBuilder {
    public final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

    public CaptureRequestBuilder setOption(CaptureRequest.Key<?> key, Object value) {
        options.put(key, value);
        return this;
    }
}
