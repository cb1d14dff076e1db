/*
 * Tests how ShareCallback.onResult routes a result code. With -1 it dismisses its dialog, starts
 * the login activity with the share extras, and parks the auth data, inner callback and context on
 * its AuthManager. With -10 it dismisses and retries the login; with code 5 it dismisses, ends the
 * login and hands the code to the inner callback. The inner callback is itself a ShareCallback
 * with its own dialog d2 and manager m2, so its dismissal and cleared flag show the code was
 * passed on. outer() shows both dialogs first so each test can see which ones were dismissed.
 */
package app.share.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.zing.zalo.zalosdk.oauth.OpenAPIActivity;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCallbackTest {
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    private final AuthManager m = new AuthManager();
    private final ShareDialog d = new ShareDialog(a);
    private final AuthManager m2 = new AuthManager();
    private final ShareDialog d2 = new ShareDialog(a);
    private final ShareCallback inner = new ShareCallback(m2, d2, a, null, null, "message", false);
    private final auth.AuthData data = new auth.AuthData();

    private ShareCallback outer() {
        d.show();
        d2.show();
        return new ShareCallback(m, d, a, data, inner, "feed", true);
    }

    @Test
    public void minusOneOpensTheLoginActivityWithTheShareExtras() {
        outer().onResult(-1, false);
        assertFalse(d.isShowing());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OpenAPIActivity.class.getName(), i.getComponent().getClassName());
        // Only the NEW_TASK bit is compared, so other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertTrue(i.getBooleanExtra("login_from_share_feed", false));
        assertEquals("feed", i.getStringExtra("share_to"));
        assertTrue(i.getBooleanExtra("autoBack", false));
        // These are the same fields OpenApiShareHandlerTest fills by hand to set up a parked
        // share.
        assertSame(data, m.authData);
        assertSame(inner, ((WeakReference<?>) m.callbackRef).get());
        assertSame(a, ((WeakReference<?>) m.contextRef).get());
    }

    @Test
    public void minusTenRetriesTheLogin() {
        outer().onResult(-10, false);
        assertFalse(d.isShowing());
        assertTrue(m.loggingIn);
        // the retried login's answer (-1) opens the login activity for the same target
        assertEquals("feed", shadowOf(a).getNextStartedActivity().getStringExtra("share_to"));
    }

    @Test
    public void otherCodesGoToTheCallback() {
        // Both managers start mid-login so that clearing either flag is visible.
        m.loggingIn = m2.loggingIn = true;
        outer().onResult(5, true);
        assertFalse(d.isShowing());
        assertFalse(m.loggingIn);
        // the callback, a ShareCallback itself, dismissed its dialog and ended its login
        assertFalse(d2.isShowing());
        assertFalse(m2.loggingIn);
        // Code 5 starts no activity, unlike -1 and -10.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
