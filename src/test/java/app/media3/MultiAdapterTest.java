package app.media3;

import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import androidx.profileinstaller.ProfileInstallReceiver;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiAdapterTest {
    @Test
    public void installResultIsLoggedAndSet() throws Exception {
        ProfileInstallReceiver r = new ProfileInstallReceiver();
        r.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        IOException e = new IOException();
        new MultiAdapter(0, r).onResult(7, e);
        ShadowLog.LogItem l = ShadowLog.getLogsForTag("ProfileInstaller").get(0);
        assertEquals("RESULT_IO_EXCEPTION", l.msg);
        assertSame(e, l.throwable);
        assertEquals(7, r.getResultCode());
        assertThrows(ClassCastException.class, () -> new MultiAdapter(0, r).onResult(8, "x"));
    }
}
