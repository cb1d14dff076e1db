/*
 * Checks that AndroidApiHelper's static wrappers build framework objects from their arguments: a
 * job work item keeps its intent, and a language range comes back in the platform's normalised
 * form.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidApiHelperTest {
    @Test
    public void wrapsFrameworkCalls() {
        Intent intent = new Intent("act");
        assertEquals(intent, AndroidApiHelper.createJobWorkItem(intent).getIntent());
        // Locale.LanguageRange stores ranges in lower case, so "en-US" is read back as "en-us".
        assertEquals("en-us", AndroidApiHelper.createLanguageRange("en-US").getRange());
    }
}
