/*
 * Bundles many unrelated interface implementations in one class, and the kind field picks the
 * collection type in createCollection. Its members supply fixed token key names, preference
 * summaries, camcorder profiles and key-pair generators. They also encode text into barcode
 * codewords by packing 6-bit values, build a user profile from a JSON response and store it in
 * ProfileStore, and feed a ByteBuffer to MediaMetadataRetriever through ByteBufferMediaSource. The
 * remaining members set a card's shadow padding from its background's elevation. Most other
 * interface methods do nothing.
 */
package app.media;

import app.core.ProfileStore;
import app.core.TokenRefreshInfo;
import app.core.UserProfile;
import app.sdk.TokenListener;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import androidx.cardview.widget.CardView;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import appevents.EncoderUtils;

import async.Results;

import barcode.Decoder;
import barcode.EncodeState;

import base.FileUtils;

import camera.ProfileSource;

import capture.Helper;

import cards.CardDelegate;

import channels.DataChannel;
import channels.RequestFactory;
import channels.TransferChannel;

import checks.Checks;

import crypto.EngineFactory;

import upstream.DataSpec;

import events.EventListener;

import factory.Handler;

import gestures.GestureHandler;

import hooks.Hook;

import io.sentry.hints.h_2;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.TreeMap;

import menu.MenuBuilder;
import menu.PrefsHelper;

import org.json.JSONObject;

import profile.Initializable;

import request.SdkException;

import shapes.RoundBackground;
import shapes.ShadowMath;

import support.Listener;

import tasks.PendingResult;
import tasks.SuccessStep;

import tracking.EventTracker;

public final class CompositeHelper implements MetadataSourceSetter, Hook, Initializable, Listener, h_2,
        TokenRefreshInfo, TokenListener, EngineFactory, PrefsHelper, EventListener, Handler, SuccessStep,
        ProfileSource, RequestFactory, Helper, Decoder {

    public static CompositeHelper instance;

    /**
     * Read only by createCollection, where 10 gives an ArrayDeque and any other value a TreeMap.
     */
    public final int kind;

    public CompositeHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Always sets kind 3. The touch slop and the GestureDetector that gets a GestureHandler
     * pointing back at this object are created but not stored.
     */
    public CompositeHelper(Context context, EventTracker eventTracker) {
        kind = 3;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        viewConfiguration.getScaledTouchSlop();
        new GestureDetector(context, new GestureHandler(3, this));
    }

    @Override
    public void reset() {
        // no-op
    }

    @Override
    public void onDiagnostic() {
        // no-op
    }

    @Override
    public String getRefreshTokenKey() {
        return "ig_refresh_token";
    }

    @Override
    public String getRefreshTokenName() {
        return "refresh_access_token";
    }

    @Override
    public void onResult(int code, Serializable data) {
        // no-op
    }

    @Override
    public boolean canHandle(MenuBuilder id) {
        return false;
    }

    @Override
    public void onStateChanged(MenuBuilder id, boolean enabled) {
        // no-op
    }

    @Override
    public CharSequence getSummary(Preference pref) {
        // pref must be a ListPreference, or the cast throws. TextUtils.isEmpty treats null as
        // empty, so a preference with nothing selected shows the default summary string.
        ListPreference preference = (ListPreference) pref;
        CharSequence entry = preference.getEntry();
        return TextUtils.isEmpty(entry) ? preference.preferenceContext.getString(R.string.default_summary) : entry;
    }

    @Override
    public PendingResult convertToResult(Object o) {
        Void v = (Void) o;
        // The input is never used, and the result is always an already-completed TRUE.
        return Results.of(Boolean.TRUE);
    }

    @Override
    public CamcorderProfile getCamcorderProfile(int quality, int cameraId) {
        return CamcorderProfile.get(quality, cameraId);
    }

    @Override
    public boolean hasCamcorderProfile(int quality, int cameraId) {
        return CamcorderProfile.hasProfile(quality, cameraId);
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // Always produces a KeyPairGenerator whatever kind is set. A null provider uses the
        // default provider lookup.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        } else {
            return KeyPairGenerator.getInstance(algorithm, provider);
        }
    }

    // Packs up to four 6-bit values into at most three 8-bit characters.
    public static String unpackChunk(StringBuilder packed) {
        int packedSize = packed.length();
        // Missing positions count as zero. For example, 1, 2, 3, 4 combine to 270532, which splits
        // into the characters 4, 32 and 196.
        if (packedSize == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        int first = packed.charAt(0);
        int second = packedSize >= 2 ? packed.charAt(1) : 0;
        int third = packedSize >= 3 ? packed.charAt(2) : 0;
        int fourth = packedSize >= 4 ? packed.charAt(3) : 0;
        int outChars = (first << 18) + (second << 12) + (third << 6) + fourth;
        char out0 = (char) ((outChars >> 16) & 0xFF);
        char out1 = (char) ((outChars >> 8) & 0xFF);
        char out2 = (char) (outChars & 0xFF);
        StringBuilder unpacked = new StringBuilder(3);
        unpacked.append(out0);
        // The output length is the input count capped at three: one value yields one character,
        // two yield two, and three or four yield three.
        if (packedSize >= 2) {
            unpacked.append(out1);
        }
        if (packedSize >= 3) {
            unpacked.append(out2);
        }
        return unpacked.toString();
    }

    // Writes the characters in groups of four 6-bit values; the rest is closed with an unlatch value.
    @Override
    public void decodeSegments(EncodeState state) {
        StringBuilder bytes = new StringBuilder();
        String text;
        StringBuilder codewords;
        boolean isEnd;

        while (true) {
            boolean hasMore = state.hasMore();
            text = state.text;
            codewords = state.codewords;
            isEnd = true;
            if (!hasMore) {
                break;
            }
            int c = state.currentChar();
            // Values 32 to 63 are kept as they are and 64 to 94 are shifted down by 64, so 'A'
            // (65) becomes 1. Any other character stops encoding with an illegal-character error.
            if (c >= 32 && c <= 63) {
                bytes.append((char) c);
            } else {
                if (c < 64 || c > 94) {
                    EncoderUtils.illegalCharacter((char) c);
                    throw null;
                }
                c -= 64;
                bytes.append((char) c);
            }
            state.pos++;
            if (bytes.length() < 4) {
                continue;
            }
            // Each full group of four becomes three characters and is removed from the buffer. The
            // look-ahead then decides whether to stay in this mode or return to mode 0.
            codewords.append(unpackChunk(bytes));
            bytes.delete(0, 4);
            if (EncoderUtils.lookAhead(text, state.pos, 4) != 4) {
                state.nextMode = 0;
                break;
            }
        }

        // The unlatch value 31 is appended, so k counts the leftover values plus that one entry.
        bytes.append((char) 31);
        try {
            int k = bytes.length();
            if (k == 0) {
                return;
            }
            // When only the unlatch is left, it is omitted if the rest of the text fits the
            // symbol's remaining capacity and at most two codewords remain. Capacity is checked
            // first at the current size and then one codeword larger.
            if (k == 1) {
                state.updateSymbolInfo(codewords.length());
                int available = state.symbolInfo.dataCapacity - codewords.length();
                int remaining = text.length() - state.skipAtEnd - state.pos;
                if (remaining > available) {
                    state.updateSymbolInfo(codewords.length() + 1);
                    available = state.symbolInfo.dataCapacity - codewords.length();
                }

                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            if (k > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            // l2 is the number of real leftover values. A partial group is kept only when more
            // input follows, more than two values are left, or at least three codewords of space
            // remain.
            int l2 = k - 1;
            String b2 = unpackChunk(bytes);

            if (state.hasMore() || l2 > 2) {
                isEnd = false;
            }
            if (l2 <= 2) {
                state.updateSymbolInfo(codewords.length() + l2);
                if (state.symbolInfo.dataCapacity - codewords.length() >= 3) {
                    state.updateSymbolInfo(codewords.length() + b2.length());
                    isEnd = false;
                }
            }
            // When the partial group is not written, symbolInfo is cleared and pos steps back by
            // l2, so those characters are encoded again by the next mode.
            if (isEnd) {
                state.symbolInfo = null;
                state.pos = state.pos - l2;
            } else {
                codewords.append(b2);
            }
        } finally {
            // Runs on every exit, including the early return and thrown errors, so the encoder
            // always switches back to mode 0 after this step.
            state.nextMode = 0;
        }
    }

    @Override
    public Object createCollection() {
        switch (this.kind) {
            case 10:
                return new ArrayDeque<>();
            default:
                return new TreeMap<>();
        }
    }

    @Override
    public DataChannel newRequest(int data1) {
        TransferChannel mRequest = new TransferChannel();
        // The spec is built from twice the argument, so 5 becomes 10.
        DataSpec byteBufferPool = FileUtils.createSpec(data1 * 2);
        mRequest.open(byteBufferPool);
        return mRequest;
    }

    @Override
    public void onSuccess(JSONObject object) {
        String id = null;
        if (object != null) {
            // The id is null only when the object itself is null, because optString returns an
            // empty string for a missing key, which then becomes the user ID.
            id = object.optString("id");
        }

        if (id == null) {
            Log.w("F", "No user ID returned on Me request");
            return;
        }

        // A missing "link" gives an empty string and so an empty Uri. A missing "profile_picture"
        // uses the null fallback and leaves the picture Uri null.
        String linkString = object.optString("link");
        String pictureString = object.optString("profile_picture", null);
        UserProfile user = new UserProfile(id,
                object.optString("first_name"),
                object.optString("middle_name"),
                object.optString("last_name"),
                object.optString("name"),
                linkString != null ? Uri.parse(linkString) : null,
                pictureString != null ? Uri.parse(pictureString) : null);
        // The profile built here replaces the current one in the shared ProfileStore.
        ProfileStore.companion.getProfileStore().setCurrent(user, true);
    }

    @Override
    public void onError(SdkException error) {
        Log.e("F", Checks.withPrefix(error, "Got unexpected exception: "));
    }

    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object input) {
        // input must be a ByteBuffer. The retriever then reads it through ByteBufferMediaSource,
        // which moves the buffer's position as it reads.
        ByteBuffer inputByteBuffer = (ByteBuffer) input;

        ByteBufferMediaSource source = new ByteBufferMediaSource(inputByteBuffer);

        retriever.setDataSource(source);
    }

    @Override
    public Bundle createTrustedDisplayOptions() {
        Bundle options = new Bundle();
        options.putInt("androidx.browser.trusted.displaymode.KEY_ID", 0);

        return options;
    }

    public void setCardElevation(CardDelegate cardViewHelper, float elevation) {
        RoundBackground cardBackground = (RoundBackground) cardViewHelper.background;
        CardView cardView = (CardView) cardViewHelper.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The background is recalculated and redrawn only when elevation, compat padding or
        // corner-overlap prevention has changed, which avoids needless redraws.
        if (elevation != cardBackground.elevation
                || cardBackground.useCompatPadding != useCompatPadding
                || cardBackground.preventCornerOverlap != preventCornerOverlap) {
            cardBackground.elevation = elevation;
            cardBackground.useCompatPadding = useCompatPadding;
            cardBackground.preventCornerOverlap = preventCornerOverlap;
            cardBackground.updateBounds(null);
            cardBackground.invalidateSelf();
        }
        // Without compat padding the shadow padding is zero on all sides. Otherwise each padding
        // is rounded up, so a horizontal value of 3.2 gives 4, applied on the left and right, with
        // the vertical value on the top and bottom.
        if (!cardView.getUseCompatPadding()) {
            cardViewHelper.setShadowPadding(0, 0, 0, 0);
        } else {
            RoundBackground cardBackground1 = (RoundBackground) cardViewHelper.background;
            float elevation1 = cardBackground1.elevation;
            float maxElevation = cardBackground1.maxElevation;
            int hPadding = (int) Math.ceil(ShadowMath.horizontalPadding(elevation1, maxElevation, cardView.getPreventCornerOverlap()));
            int vPadding = (int) Math.ceil(ShadowMath.verticalPadding(elevation1, maxElevation, cardView.getPreventCornerOverlap()));
            cardViewHelper.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
        }
    }
}
