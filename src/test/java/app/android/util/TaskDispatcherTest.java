/*
 * Tests TaskDispatcher, whose int constructor argument picks its role. The roles are static bitmap
 * decoding, frame tag matching, track type mapping, feature switches, executor choice and
 * settings-failure logging. The feature tests set static flags across several state classes.
 */
package app.android.util;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import app.component.ComponentState;
import app.executor.DefaultExecutor;
import app.image.ImageProcessingException;
import app.media.core.TrackGroupSet;
import app.request.RequestContext;
import app.response.ResponseWrapper;
import app.result.ResultValue;
import app.sdk.AppSettings;
import app.sdk.ConfigRegistry;
import app.sdk.PeriodicTask;
import app.state.CacheState;
import app.state.ConfigState;
import app.state.FeatureState;
import app.state.SettingsState;
import app.thread.ThreadState;
import app.toggle.ToggleState;
import appevents.*;
import common.TrackGroup;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import safety.CrashShield;
import social.SdkSettings;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    @Test
    public void decodesImageBytesAndWrapsFailures() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] data = png.toByteArray();
        assertEquals(7, TaskDispatcher.decodeBitmap(data, data.length).getWidth());
        // Once invalid image data is no longer tolerated, four zero bytes fail to decode. The
        // wrapped exception names both the array length 4 and the given length 3.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        try {
            TaskDispatcher.decodeBitmap(new byte[4], 3);
            fail();
        } catch (ImageProcessingException e) {
            assertTrue(e.getMessage().endsWith("(data.length = 4, input length = 3)"));
        }
    }

    @Test
    public void matchesCommAndMlltFrames() {
        TaskDispatcher d = new TaskDispatcher(0);
        // Frame id 3 matches COMM and frame id 2 matches MLLX. Id 3 rejects both MLLX and TXXX.
        assertTrue(d.matchesTag(3, 'C', 'O', 'M', 'M'));
        assertTrue(d.matchesTag(2, 'M', 'L', 'L', 'X'));
        assertFalse(d.matchesTag(3, 'M', 'L', 'L', 'X'));
        assertFalse(d.matchesTag(3, 'T', 'X', 'X', 'X'));
    }

    @Test
    public void mapsTrackTypes() {
        // Kind 6 wraps a response's type in a list. Kind 13 throws while no holder is set and
        // otherwise lists each track group's type. Kind 15 casts its input, so a String fails.
        assertEquals(List.of(2), new TaskDispatcher(6).apply(new ResponseWrapper(2)));
        RequestContext period = new RequestContext();
        assertThrows(IllegalStateException.class, () -> new TaskDispatcher(13).apply(period));
        period.holder = new TrackGroupSet(new TrackGroup(1), new TrackGroup(3));
        assertEquals(List.of(1, 3), new TaskDispatcher(13).apply(period));
        ResultValue value = new ResultValue() {};
        assertSame(value, new TaskDispatcher(15).apply(value));
        assertThrows(ClassCastException.class, () -> new TaskDispatcher(15).apply("x"));
    }

    @Test
    public void enablesFeatures() throws Exception {
        new TaskDispatcher(0).setEnabled(true);
        assertTrue(ComponentState.enabled);
        new TaskDispatcher(1).setEnabled(true);
        assertTrue(ThreadState.enabled.get() && ThreadState.tracking);
        // Writes settings for app id 1234567890 and queues an event for that id. PeriodicTask kind
        // 10 then fetches those settings into ConfigRegistry before the later kinds read them.
        Files.writeString(new File(SdkSettings.getApplicationContext().getFilesDir(), "app_settings.json").toPath(), "{\"1234567890\":{\"rules\":[\"r\"],\"features\":[\"a\",\"b\"]}}");
        EventQueue.pending.addEvent(new TokenAppId("1234567890"), new AppEvent("e", false));
        new PeriodicTask(10).run();
        AppSettings settings = ConfigRegistry.fetchedAppSettings.get("1234567890");
        new TaskDispatcher(3).setEnabled(true);
        assertTrue(SettingsState.enabled && SettingsState.rules == settings.rules);
        new TaskDispatcher(4).setEnabled(true);
        assertEquals(Set.of("a", "b"), FeatureState.features);
        assertTrue(FeatureState.enabled);
        // Kind 5 stays disabled until the settings hold cache entries.
        new TaskDispatcher(5).setEnabled(true);
        assertFalse(CacheState.enabled);
        settings.cacheEntries = new JSONArray().put("e");
        new TaskDispatcher(5).setEnabled(true);
        assertTrue(CacheState.enabled);
        new TaskDispatcher(15).setEnabled(true);
        assertTrue(ToggleState.enabled.get());
        // Kind 15 follows the flag in both directions.
        new TaskDispatcher(15).setEnabled(false);
        assertFalse(ToggleState.enabled.get());
        // After CrashShield records a crash for ConfigState, kind 2 leaves ConfigState disabled.
        CrashShield.handle(new Error(), ConfigState.class);
        new TaskDispatcher(2).setEnabled(true);
        assertFalse(ConfigState.enabled);
    }

    @Test
    public void providesExecutors() {
        TaskDispatcher background = new TaskDispatcher(8);
        // Kind 8 gives the same executor on every call, kinds 9 and 10 give different executors,
        // and kind 15 gives the default one.
        assertSame(background.provideExecutor(null), background.provideExecutor(null));
        assertNotSame(new TaskDispatcher(9).provideExecutor(null), new TaskDispatcher(10).provideExecutor(null));
        assertSame(DefaultExecutor.INSTANCE, new TaskDispatcher(15).provideExecutor(null));
    }

    @Test
    public void logsSettingsFailure() {
        Exception e = new Exception("offline");
        // Kind 7 logs a fixed message under the FirebaseCrashlytics tag and attaches the exception
        // it was given.
        new TaskDispatcher(7).onFailure(e);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0);
        assertEquals("Error fetching settings.", item.msg);
        assertSame(e, item.throwable);
    }
}
