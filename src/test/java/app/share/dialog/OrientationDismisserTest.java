/*
 * Checks which orientation angles make OrientationDismisser dismiss a shown ShareDialog: the first
 * five angles, each within five degrees of 0, 90, 180 or 270, dismiss it, and the last four,
 * further from those marks, leave it showing.
 */
package app.share.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrientationDismisserTest {
    @Test
    public void dismissesOnlyNearTheMainOrientations() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        int[] angles = {355, 5, 85, 185, 275, 45, 135, 225, 300};
        for (int i = 0; i < angles.length; i++) {
            ShareDialog d = new ShareDialog(a);
            d.show();
            new OrientationDismisser(d, a).onOrientationChanged(angles[i]);
            // The index split i >= 5 matches the array: 185 must dismiss, 45 must not.
            assertEquals("angle " + angles[i], i >= 5, d.isShowing());
        }
    }
}
