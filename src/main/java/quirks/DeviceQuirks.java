package quirks;

import java.util.ArrayList;

/** Quirks of the device the app runs on. */
public final class DeviceQuirks {
    public static final QuirkSet quirks = new QuirkSet(new ArrayList<>());

    private DeviceQuirks() {
    }
}
