package quirks;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import java.util.ArrayList;
import java.util.List;

/** Quirks of the device the app runs on. The camera code reads them as INSTANCE, the video code as quirks: one set. */
public final class DeviceQuirks {
    public static final QuirkSet quirks = new QuirkSet(load());
    public static final QuirkSet INSTANCE = quirks;

    private DeviceQuirks() {
    }

    private static List<Object> load() {
        List<Object> loaded = new ArrayList<>();
        if (ExtraSupportedOutputSizeQuirk.load()) {
            loaded.add(new ExtraSupportedOutputSizeQuirk());
        }
        return loaded;
    }
}
