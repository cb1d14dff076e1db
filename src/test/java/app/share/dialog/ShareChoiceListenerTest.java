/*
 * Checks that ShareChoiceListener maps the chosen item to a share target: item 0 starts the login
 * activity with share_to set to message and parks the auth data on the manager, and item 2 starts
 * it with share_to set to feed.
 */
package app.share.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareChoiceListenerTest {
    @Test
    public void firstItemLogsInAsMessageOthersAsFeed() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        auth.AuthData data = new auth.AuthData();
        AuthManager m = new AuthManager();
        ShareChoiceListener listener = new ShareChoiceListener(m, a, data, null, true);
        // A null dialog is passed, so the outcome depends only on the item index.
        listener.onClick(null, 0);
        assertEquals("message", shadowOf(a).getNextStartedActivity().getStringExtra("share_to"));
        assertSame(data, m.authData);
        listener.onClick(null, 2);
        assertEquals("feed", shadowOf(a).getNextStartedActivity().getStringExtra("share_to"));
    }
}
