/*
 * Caches camera characteristics per key; get is synchronized, so each key is read from
 * CameraCharacteristics at most once.
 */
package camerainfo;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

/** A camera's characteristics; each value is read once and then kept. */
public class CameraCharacteristicsHolder {
    public final CameraCharacteristics characteristics;
    private final Map<CameraCharacteristics.Key<?>, Object> values = new HashMap<>();

    public CameraCharacteristicsHolder(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public synchronized <T> T get(CameraCharacteristics.Key<T> key) {
        // Checks containsKey rather than testing for null, so a key with no value caches null and
        // is not read again.
        if (!values.containsKey(key)) {
            values.put(key, characteristics.get(key));
        }
        return (T) values.get(key);
    }
}
