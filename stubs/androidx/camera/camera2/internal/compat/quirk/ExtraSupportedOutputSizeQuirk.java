// Stand-in for androidx.camera:camera-camera2 ExtraSupportedOutputSizeQuirk.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

public class ExtraSupportedOutputSizeQuirk {
    /** Motorola moto e5 play reports too few output sizes. */
    public static boolean load() {
        return "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL);
    }
}
