/*
 * Checks two static helpers of SecurityApiHelper under Robolectric: the master-key spec builder
 * must give the expected keystore alias and a purposes value of 3, and createWebMessage must
 * return its text unchanged from getData.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;

import android.security.keystore.KeyGenParameterSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityApiHelperTest {
    @Test
    public void masterKeySpecAndWebMessage() {
        KeyGenParameterSpec spec = SecurityApiHelper.createMasterKeySpecBuilder().build();
        assertEquals("_androidx_security_master_key_", spec.getKeystoreAlias());
        assertEquals(3, spec.getPurposes());
        assertEquals("hi", SecurityApiHelper.createWebMessage("hi", null).getData());
    }
}
