/*
 * Runs TokenTask against a stubbed TokenRequest and collects each JSON its callback receives as a
 * string. A reply is passed on unchanged, a null reply from the request becomes an error object
 * with -7001, and a null handed straight to onPostExecute becomes one with -8000. A callback that
 * throws, or a null callback, is absorbed without failing.
 */
package app.share.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.request.TokenRequest;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenTaskTest {
    private final List<String> got = new ArrayList<>();

    private void run(JSONObject reply) {
        TokenRequest request = new TokenRequest() {
            @Override public JSONObject request() { return reply; }
        };
        // Runnable::run runs the background step on the calling thread; idling the main looper
        // then delivers the posted onPostExecute.
        new TokenTask(r -> got.add(r.toString())).executeOnExecutor(Runnable::run, request);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handsTheRepliesJsonToTheCallback() throws Exception {
        run(new JSONObject().put("access_token", "t1"));
        run(null);
        new TokenTask(r -> got.add(r.toString())).onPostExecute(null);
        assertEquals(List.of("{\"access_token\":\"t1\"}", "{\"error\":-7001}", "{\"error\":-8000}"), got);
    }

    @Test
    public void aFailingOrMissingCallbackIsIgnored() {
        new TokenTask(r -> { throw new IllegalStateException(); }).onPostExecute(new JSONObject());
        new TokenTask(null).onPostExecute(null);
    }
}
