/*
 * Drives TokenResultCallback.onComplete with each kind of Response. A JSON reply is stored in the
 * static TokenCache under the callback's token and then passed to onSuccess. An error goes only to
 * onError and leaves the cache alone. A response with neither part throws IllegalStateException,
 * and a null token throws NullPointerException. The listener copies what it receives into fields,
 * so each test reads the outcome back from got and failed.
 */
package app.sdk;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import request.RequestError;
import request.Response;
import request.SdkException;

@RunWith(RobolectricTestRunner.class)
public class TokenResultCallbackTest {
    JSONObject got;
    SdkException failed;
    final TokenListener listener = new TokenListener() {
        public void onSuccess(JSONObject json) { got = json; }
        public void onError(SdkException error) { failed = error; }
    };

    @Test
    public void replyIsCachedUnderTokenAndPassedOn() throws Exception {
        JSONObject json = new JSONObject().put("id", "42");
        new TokenResultCallback(listener, "tok-1").onComplete(new Response(json, null));
        // The same JSONObject instance is cached, not a copy, and each test uses its own token so
        // the shared static cache cannot mix entries between tests.
        assertSame(json, TokenCache.cache.get("tok-1"));
        assertEquals("42", got.getString("id"));
    }

    @Test
    public void errorReachesOnErrorAndNothingIsCached() {
        SdkException e = new SdkException("denied");
        new TokenResultCallback(listener, "tok-2").onComplete(new Response(null, new RequestError(e)));
        assertSame(e, failed);
        assertNull(got);
        assertFalse(TokenCache.cache.containsKey("tok-2"));
    }

    @Test(expected = IllegalStateException.class)
    public void replyWithNeitherThrows() {
        new TokenResultCallback(listener, "tok-3").onComplete(new Response(null, null));
    }

    @Test(expected = NullPointerException.class)
    public void nullTokenIsRefused() {
        // The reply here is valid, so the exception can only come from the null token.
        new TokenResultCallback(listener, null).onComplete(new Response(new JSONObject(), null));
    }
}
