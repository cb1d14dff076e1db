// Stand-in for the Facebook SDK facebook-core (OnDeviceProcessingManager): send keeps the events, no Facebook app processes them.
package ondevice;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import social.SdkSettings;


/**
 * Sends events to the Facebook app for processing on the device. That works only where the
 * Facebook app is installed; here the sent events are kept in order.
 */
public final class OnDeviceProcessor {
    public static final OnDeviceProcessor INSTANCE = new OnDeviceProcessor();
    // The implicit events that may go on-device: purchase, start trial and subscribe.
    public static final Set<String> allowedEvents =
            new HashSet<>(Arrays.asList("fb_mobile_purchase", "StartTrial", "Subscribe"));
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    private OnDeviceProcessor() {
    }

    public static boolean isSupported() {
        Context context = SdkSettings.getApplicationContext();
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void send(String applicationId, String eventName) {
        sent.add(applicationId + ":" + eventName);
    }
}
