/*
 * Exercises OpenApiShareHandler, which picks up a share parked on the static AuthManager.instance.
 * performShare records the share target on that manager and resumes the login, handleResult passes
 * a result code to the stored callback, and both finish the login activity. The waiting() helper
 * builds the parked state: a fresh AuthManager holding weak references to the activity and to an
 * inner ShareCallback whose dialog d2 is showing and whose manager m2 is mid-login. The tests then
 * read d2, m2 and the activity's started intents to see which path ran.
 */
package app.share.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.zing.zalo.zalosdk.oauth.OpenAPIActivity;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenApiShareHandlerTest {
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The login activity is built but never set up; the tests only check that the handler finishes
     * it.
     */
    private final OpenAPIActivity login = Robolectric.buildActivity(OpenAPIActivity.class).get();
    private final AuthManager m2 = new AuthManager();
    private final ShareDialog d2 = new ShareDialog(a);

    /**
     * Replacing the static instance gives each test its own parked share; the showing d2 and the
     * set loggingIn flag on m2 let a test see that the inner callback ran.
     */
    private AuthManager waiting() {
        AuthManager m = AuthManager.instance = new AuthManager();
        m2.loggingIn = true;
        d2.show();
        m.callbackRef = new WeakReference<>(new ShareCallback(m2, d2, a, null, null, "message", false));
        m.contextRef = new WeakReference<>(a);
        return m;
    }

    @Test
    public void performShareResumesTheLoginForTheTarget() {
        AuthManager m = waiting();
        new OpenApiShareHandler(login, "feed", true).performShare(new message.ShareMessage());
        assertEquals("feed", m.shareTo);
        // the resumed login succeeds (0), which reaches the waiting callback
        assertFalse(d2.isShowing());
        assertFalse(m2.loggingIn);
        // A successful resume goes straight to the callback, so no login activity is started on a.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(login.isFinishing());
    }

    @Test
    public void handleResultReportsTheCodeToTheStoredCallback() {
        waiting();
        result.ShareResult r = new result.ShareResult();
        // Code -1 makes the stored ShareCallback dismiss d2 and start the login activity for its
        // own target, message.
        r.code = -1;
        new OpenApiShareHandler(login, "feed", true).handleResult(r);
        assertFalse(d2.isShowing());
        assertEquals("message", shadowOf(a).getNextStartedActivity().getStringExtra("share_to"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void theLoginActivityAShareStartsRunsTheShareAndRelaysItsResult() {
        AuthManager m = waiting();
        // The outer callback below wraps the very callback parked on m, taken out of its weak
        // reference.
        ShareCallback inner = (ShareCallback) ((WeakReference<?>) m.callbackRef).get();
        new ShareCallback(m, new ShareDialog(a), a, null, inner, "feed", true).onResult(-1, false);
        // The outer callback answered -1 and started the login activity; building that activity
        // from the started intent and setting it up runs the share it was launched for.
        OpenAPIActivity started = Robolectric.buildActivity(OpenAPIActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // performShare resumed the login for the target, whose success (0) reached the waiting callback
        assertEquals("feed", m.shareTo);
        assertFalse(d2.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Returning -1 from that activity relays the code to the inner callback, which then starts
        // a login for message.
        shadowOf(started).callOnActivityResult(0, -1, null);
        assertEquals("message", shadowOf(a).getNextStartedActivity().getStringExtra("share_to"));
    }

    @Test
    public void withNoStoredCallbackItOnlyFinishes() {
        // With no stored instance both methods must still finish the activity, and afterwards
        // AuthManager.instance exists with no target recorded.
        AuthManager.instance = null;
        new OpenApiShareHandler(login, "feed", true).handleResult(new result.ShareResult());
        new OpenApiShareHandler(login, "feed", true).performShare(null);
        assertNull(AuthManager.instance.shareTo);
        assertTrue(login.isFinishing());
    }
}
