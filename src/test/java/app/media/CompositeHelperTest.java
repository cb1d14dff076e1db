package app.media;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.CamcorderProfile;
import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import androidx.cardview.widget.CardView;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import app.core.ProfileStore;
import app.core.UserProfile;
import barcode.EncodeState;
import cards.CardDelegate;
import channels.TransferChannel;
import java.nio.ByteBuffer;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.TreeMap;
import menu.MenuBuilder;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowLog;
import request.SdkException;
import shapes.RoundBackground;
import tracking.EventTracker;

@RunWith(RobolectricTestRunner.class)
public class CompositeHelperTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final CompositeHelper helper = new CompositeHelper(0);

    @Test
    public void inertCallbacksAndRefreshTokenNames() {
        CompositeHelper h = new CompositeHelper(ctx, new EventTracker());
        h.reset();
        h.onDiagnostic();
        h.onResult(7, new Exception("x"));
        h.onStateChanged(new MenuBuilder(), true);
        assertFalse(h.canHandle(new MenuBuilder()));
        assertEquals(3, h.kind);
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> "ProfileInstaller".equals(l.tag)));
        assertEquals("ig_refresh_token", h.getRefreshTokenKey());
        assertEquals("refresh_access_token", h.getRefreshTokenName());
    }

    @Test
    public void listPreferenceSummaryShowsTheChosenEntry() {
        assertEquals("Shared from the app", helper.getSummary(new ListPreference(ctx)).toString());
        ListPreference chosen = new ListPreference(ctx);
        chosen.setEntries(new CharSequence[] {"a", "b"});
        chosen.setValueIndex(1);
        assertEquals("b", helper.getSummary(chosen));
        assertThrows(ClassCastException.class, () -> helper.getSummary(new Preference(ctx)));
    }

    @Test
    public void continuationYieldsTrueForVoidOnly() {
        assertEquals(Boolean.TRUE, helper.convertToResult(null).getResult());
        assertThrows(ClassCastException.class, () -> helper.convertToResult("done"));
    }

    @Test
    public void camcorderProfileFirstArgumentIsTheCamera() {
        CamcorderProfile p = ShadowCamcorderProfile.createProfile(1, 4, 2, 2, 1000, 30, 640, 480, 3, 96, 44100, 2);
        ShadowCamcorderProfile.addProfile(1, 4, p);
        assertTrue(helper.hasCamcorderProfile(1, 4));
        assertFalse(helper.hasCamcorderProfile(4, 1));
        assertEquals(640, helper.getCamcorderProfile(1, 4).videoFrameWidth);
    }

    @Test
    public void keyPairGeneratorFromDefaultOrGivenProvider() throws Exception {
        KeyPairGenerator rsa = (KeyPairGenerator) helper.getInstance("RSA", null);
        assertEquals("RSA", rsa.getAlgorithm());
        KeyPairGenerator ec = (KeyPairGenerator) helper.getInstance("EC", rsa.getProvider());
        assertSame(rsa.getProvider(), ec.getProvider());
        assertThrows(NoSuchAlgorithmException.class, () -> helper.getInstance("NOPE", null));
    }

    private static EncodeState edifact(String text) {
        EncodeState state = new EncodeState(text);
        new CompositeHelper(0).decodeSegments(state);
        assertEquals(0, state.nextMode);
        return state;
    }

    @Test
    public void edifactPacksFourValuesIntoThreeCodewords() {
        EncodeState full = edifact("ABCD");
        assertEquals("\u0004\u0020\u00c4", full.codewords.toString());
        assertEquals(4, full.pos);
        assertEquals("\u0004\u0027\u00c0", edifact("AB").codewords.toString());
        // Look-ahead picks ASCII for the digits: the group is closed by the unlatch alone.
        EncodeState digits = edifact("ABCD1234");
        assertEquals("\u0004\u0020\u00c4\u007c", digits.codewords.toString());
        assertEquals(4, digits.pos);
    }

    @Test
    public void edifactTailThatDoesNotFitIsGivenBack() {
        EncodeState state = edifact("ABCDE");
        assertEquals(3, state.codewords.length());
        assertEquals(4, state.pos);
        assertNull(state.symbolInfo);
    }

    @Test
    public void edifactRejectsIllegalCharactersAndEmptyChunks() {
        assertThrows(IllegalArgumentException.class, () -> edifact("Ab"));
        assertThrows(IllegalStateException.class, () -> CompositeHelper.unpackChunk(new StringBuilder()));
    }

    @Test
    public void collectionByKind() {
        assertTrue(new CompositeHelper(10).createCollection() instanceof ArrayDeque);
        assertTrue(helper.createCollection() instanceof TreeMap);
    }

    @Test
    public void transferChannelOpensOnTwiceThePort() {
        TransferChannel channel = (TransferChannel) helper.newRequest(3);
        assertEquals(6, channel.uri.getPort());
        assertEquals("rtp", channel.uri.getScheme());
    }

    @Test
    public void meResponseBecomesCurrentProfile() throws Exception {
        ProfileStore store = ProfileStore.companion.getProfileStore();
        store.current = null;
        helper.onSuccess(null);
        assertNull(store.current);
        assertEquals("No user ID returned on Me request", ShadowLog.getLogsForTag("F").get(0).msg);
        helper.onSuccess(new JSONObject().put("id", "42").put("first_name", "Ann").put("name", "Ann Lee")
                .put("link", "https://example.com/ann"));
        UserProfile user = store.current;
        assertEquals("42", user.id);
        assertEquals("Ann Lee", user.name);
        assertEquals("", user.lastName);
        assertEquals("example.com", user.linkUri.getHost());
        assertNull(user.pictureUri);
        assertTrue(ctx.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                .getString("com.facebook.ProfileManager.CachedProfile", "").contains("\"Ann Lee\""));
    }

    @Test
    public void meRequestErrorIsLogged() {
        helper.onError(new SdkException("denied"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("F").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("Got unexpected exception: request.SdkException: denied", item.msg);
    }

    @Test
    public void retrieverReadsTheByteBuffer() {
        MediaDataSource[] seen = new MediaDataSource[1];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever() {
            @Override
            public void setDataSource(MediaDataSource source) {
                seen[0] = source;
            }
        };
        helper.setDataSource(retriever, ByteBuffer.wrap(new byte[] {7, 8, 9}));
        assertEquals(3, ((ByteBufferMediaSource) seen[0]).getSize());
        assertThrows(ClassCastException.class, () -> helper.setDataSource(retriever, new byte[3]));
    }

    @Test
    public void trustedDisplayModeIsDefault() {
        android.os.Bundle options = helper.createTrustedDisplayOptions();
        assertEquals(1, options.size());
        assertEquals(0, options.getInt("androidx.browser.trusted.displaymode.KEY_ID", -1));
    }

    @Test
    public void cardElevationSetsShadowPaddingAndRedrawsOnChange() {
        CardView card = new CardView(ctx);
        card.setUseCompatPadding(true);
        RoundBackground background = new RoundBackground();
        background.maxElevation = 10;
        background.setBounds(0, 0, 100, 100);
        int[] redraws = new int[1];
        background.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { redraws[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) {}
            public void unscheduleDrawable(Drawable who, Runnable what) {}
        });
        CardDelegate delegate = new CardDelegate(card, background);
        helper.setCardElevation(delegate, 4f);
        helper.setCardElevation(delegate, 4f);
        assertEquals(1, redraws[0]);
        // 4 + (1 - cos 45) * 10 rounds up to 7, and 4 * 1.5 + 2.93 to 9.
        assertArrayEquals(new int[] {7, 9, 7, 9}, new int[] {card.getPaddingLeft(), card.getPaddingTop(),
                card.getPaddingRight(), card.getPaddingBottom()});
        assertEquals(7f, background.boundsF.left, 0f);
        card.setUseCompatPadding(false);
        helper.setCardElevation(delegate, 4f);
        assertEquals(2, redraws[0]);
        assertEquals(0, card.getPaddingTop());
    }
}
