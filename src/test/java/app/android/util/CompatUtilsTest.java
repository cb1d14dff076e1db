/*
 * Checks the static helpers of CompatUtils under Robolectric, one behavior per test. The behaviors
 * are error details, preconditions, deep equality, legacy key dispatch, zig-zag decoding, byte
 * escaping, context attribution, EXIF rotation, a sandbox album scan, event JSON, channel setup,
 * app event persistence, fatal error logging and layout observers. Several tests change global
 * state, such as SDK_INT, CrashShield and static stores. They put it back in finally blocks so
 * later tests start from the default. Files are created in a TemporaryFolder, so each test works
 * in its own directory.
 */
package app.android.util;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import io.flutter.plugins.firebase.crashlytics.FlutterError;
import io.sentry.SentryBaseEvent;
import io.sentry.NoOpLogger;
import io.sentry.JsonObjectWriter;
import io.sentry.protocol.*;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Reflection;
import messaging.BinaryReply;
import messaging.MessageDispatcher;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import safety.CrashShield;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    /**
     * JUnit creates a new directory before each test and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Overwrites Build.VERSION.SDK_INT through reflection, which lets a test choose the code path
     * for a given platform level. Any test that calls it restores 35 in a finally block.
     */
    static void sdk(int level) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    @Test
    public void throwableDetailsListNameTextAndCause() {
        // The details are, in order: the simple class name, the throwable's toString, and a line
        // that joins the cause with the stack trace.
        List<String> details = CompatUtils.throwableDetails(new IllegalStateException("x", new RuntimeException("c")));
        assertEquals("IllegalStateException", details.get(0));
        assertEquals("java.lang.IllegalStateException: x", details.get(1));
        assertTrue(details.get(2).startsWith("Cause: java.lang.RuntimeException: c, Stacktrace: java.lang.IllegalStateException: x"));
    }

    @Test
    public void preconditionsRejectNegativeAndNull() {
        // Zero passes, while -2 produces a message naming the parameter and the value. A null
        // reference throws NullPointerException carrying the given message.
        CompatUtils.requireNonNegative("n", 0);
        assertEquals("n (-2) must be >= 0", assertThrows(IllegalArgumentException.class, () -> CompatUtils.requireNonNegative("n", -2)).getMessage());
        assertEquals("m", assertThrows(NullPointerException.class, () -> CompatUtils.requireNonNull(null, "m")).getMessage());
    }

    @Test
    public void closeQuietlySwallowsIoFailure() {
        int[] closed = {0};
        // close is called exactly once and its IOException is swallowed. A null closeable is
        // ignored, so the counter ends at 1.
        CompatUtils.closeQuietly(() -> { closed[0]++; throw new IOException("gone"); });
        CompatUtils.closeQuietly(null);
        assertEquals(1, closed[0]);
    }

    @Test
    public void deepEqualsComparesNestedContainersByContent() {
        // a and b are built separately, so deepEquals must compare the arrays nested inside lists
        // and maps by content. Changing x to y, or using lists of different length, gives false.
        Map<String, Object> a = Map.of("k", List.of(new int[] {1, 2}, new Object[] {"x", new byte[] {3}}));
        Map<String, Object> b = Map.of("k", List.of(new int[] {1, 2}, new Object[] {"x", new byte[] {3}}));
        assertTrue(CompatUtils.deepEquals(a, b));
        assertTrue(CompatUtils.deepEquals(new Object[0], new Object[0]));
        assertFalse(CompatUtils.deepEquals(a, Map.of("k", List.of(new int[] {1, 2}, new Object[] {"y", new byte[] {3}}))));
        assertFalse(CompatUtils.deepEquals(List.of(1), List.of(1, 2)));
    }

    @Test
    public void legacyKeyDispatchCapturesTheTakingViewForTheUpEvent() {
        // The component consumes key code 30 and nothing else.
        D0.KeyDispatchComponent component = e -> e.getKeyCode() == 30;
        // Null arguments are not handled. An UP event with no matching DOWN is not handled either.
        assertFalse(CompatUtils.dispatchKeyEventForCallback(null, null, null, null));
        assertFalse(CompatUtils.handleLegacyKeyEvent(new View(app), new KeyEvent(KeyEvent.ACTION_UP, 29)));
        // Level 27 selects the legacy dispatch path. The finally block puts the level back to 35.
        sdk(27);
        try {
            FrameLayout root = new FrameLayout(app);
            View child = new View(app);
            root.addView(child);
            // The child's tag holds a listener list whose only listener takes key code 29.
            child.setTag(2131296654, new ArrayList<>(List.of((View.OnUnhandledKeyEventListener) (v, e) -> e.getKeyCode() == 29)));
            // An UP that arrives before any DOWN is not handled, even though the listener would
            // take its key code.
            assertFalse(CompatUtils.handleLegacyKeyEvent(root, new KeyEvent(KeyEvent.ACTION_UP, 29)));
            // The component declines 29, so the listener on the child takes the DOWN. Dispatch
            // returns true and the child is remembered for the matching UP.
            assertTrue(CompatUtils.dispatchKeyEventForCallback(component, root, null, new KeyEvent(KeyEvent.ACTION_DOWN, 29)));
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, 29);
            // The first handling of the UP consumes the remembered view. Repeating it, or sending
            // a new UP for the same key, returns false.
            assertTrue(CompatUtils.handleLegacyKeyEvent(root, up));
            assertFalse(CompatUtils.handleLegacyKeyEvent(root, up));
            assertFalse(CompatUtils.handleLegacyKeyEvent(root, new KeyEvent(KeyEvent.ACTION_UP, 29)));
            // Key 30 is taken by the component directly, so no root view is needed.
            assertTrue(CompatUtils.dispatchKeyEventForCallback(component, null, null, new KeyEvent(KeyEvent.ACTION_DOWN, 30)));
            // Key 31 is declined by the component and is then taken by the dialog's key listener.
            Dialog dialog = new Dialog(app);
            dialog.setOnKeyListener((d, code, e) -> code == 31);
            assertTrue(CompatUtils.dispatchKeyEventForCallback(component, null, dialog, new KeyEvent(KeyEvent.ACTION_DOWN, 31)));
        } finally {
            sdk(35);
        }
    }

    @Test
    public void zigZagDecodesBothWidths() {
        // Zig-zag decoding computes (n >>> 1) ^ -(n & 1). For 3 that is 1 ^ -1 = -2, and for 4 it
        // is 2 ^ 0 = 2. The odd 64-bit value 9_999_999_999 decodes to -5_000_000_000.
        assertEquals(-2, CompatUtils.zigZagDecode32(3));
        assertEquals(2, CompatUtils.zigZagDecode32(4));
        assertEquals(-5_000_000_000L, CompatUtils.zigZagDecode64(9_999_999_999L));
    }

    @Test
    public void escapeBytesUsesCEscapesAndOctal() {
        // Quote, apostrophe, backslash and newline get C escapes, and byte 7 becomes \a. Other
        // non-printables become three octal digits: 0 becomes \000, and 200 = 3*64 + 1*8 + 0
        // becomes \310.
        byte[] bytes = {'a', '"', '\'', '\\', '\n', 7, 0, (byte) 200};
        assertEquals("a\\\"\\'\\\\\\n\\a\\000\\310",
                CompatUtils.escapeBytes(new androidx.datastore.preferences.protobuf.ByteString(bytes)));
    }

    @Test
    public void applicationContextTakesTheCallersAttributionTag() {
        // The returned context keeps the caller's attribution tag. An application context with no
        // tag comes back as the same object.
        Context tagged = CompatUtils.getLocaleAwareContext(app.createAttributionContext("camera"));
        assertEquals("camera", tagged.getAttributionTag());
        assertSame(app, CompatUtils.getLocaleAwareContext(app));
    }

    @Test
    public void boxedClassOfPrimitiveKClasses() {
        // Kotlin classes for primitives map to their boxed Java classes, including void to Void. A
        // non-primitive class such as String is returned unchanged.
        assertEquals(Integer.class, CompatUtils.getBoxedClass(Reflection.getOrCreateKotlinClass(int.class)));
        assertEquals(Void.class, CompatUtils.getBoxedClass(Reflection.getOrCreateKotlinClass(void.class)));
        assertEquals(String.class, CompatUtils.getBoxedClass(Reflection.getOrCreateKotlinClass(String.class)));
    }

    /** A 4x2 JPEG with an EXIF orientation tag. */
    File jpeg(int orientation) throws IOException {
        // Encodes a 4x2 image as JPEG in memory. The EXIF segment is spliced in afterwards.
        java.io.ByteArrayOutputStream image = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 2, 1), "jpg", image);
        byte[] data = image.toByteArray();
        // The orientation argument is placed inside this segment.
        byte[] exif = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0, 0, 0, 0, 0};
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The segment goes after the encoded image's first two bytes and before all the
            // remaining bytes.
            out.write(data, 0, 2);
            out.write(exif);
            out.write(data, 2, data.length - 2);
        }
        return file;
    }

    @Test
    public void exifOrientationBecomesRotationDegrees() throws IOException {
        // The test expects orientation 6 to read as 90 and orientation 8 as 270. A missing file
        // reads as 0 rather than throwing.
        assertEquals(90, CompatUtils.getExifRotation(app, jpeg(6).getPath()));
        assertEquals(270, CompatUtils.getExifRotation(app, jpeg(8).getPath()));
        assertEquals(0, CompatUtils.getExifRotation(app, new File(tmp.getRoot(), "missing.jpg").getPath()));
    }

    @Test
    public void rotatingRewritesTheImageUpright() throws IOException {
        w3.PictureActivity activity = Robolectric.buildActivity(w3.PictureActivity.class).get();
        String path = jpeg(6).getPath();
        // With false the file keeps its orientation tag, so it still reads 90.
        CompatUtils.rotateImageFile(activity, false, path);
        assertEquals(90, CompatUtils.getExifRotation(app, path));
        // With true the image is rewritten upright, so its rotation then reads 0.
        CompatUtils.rotateImageFile(activity, true, path);
        assertEquals(0, CompatUtils.getExifRotation(app, path));
    }

    @Test
    public void sandboxAlbumListsFilesNewestFirst() throws IOException {
        File dir = tmp.newFolder("album");
        File image = new File(dir, "a.jpg");
        File video = new File(dir, "b.mp4");
        // The subdirectory sits next to the two media files. The assertions show that only the
        // files are counted.
        assertTrue(image.createNewFile() && video.createNewFile() && new File(dir, "sub").mkdir());
        // The video gets the later modification time, so it must sort first.
        image.setLastModified(1_000_000);
        video.setLastModified(2_000_000);
        I3.LocalMediaFolder folder = CompatUtils.queryLocalPhotoAlbum(app, dir.getPath());
        // The count is 2, so the subdirectory is skipped. The folder is named after the directory,
        // and the first media and its MIME type come from the newest file.
        assertEquals(2, folder.mediaCount);
        assertEquals("album", folder.folderName);
        assertEquals(video.getPath(), folder.firstMediaPath);
        assertEquals("video/mp4", folder.firstMimeType);
        // The bucket id is the hash code of the folder name.
        assertEquals("album".hashCode(), folder.bucketId);
        assertEquals(video.getPath(), folder.mediaList.get(0).sandboxPath);
        // An empty path, or a directory with no files, gives null instead of a folder.
        assertNull(CompatUtils.queryLocalPhotoAlbum(app, ""));
        assertNull(CompatUtils.queryLocalPhotoAlbum(app, tmp.newFolder().getPath()));
    }

    @Test
    public void sentryEventSkipsNullAndEmptyFields() {
        // The event sets only some fields: the tags map is empty, extra holds one entry, and user,
        // request and debug meta are empty objects.
        SentryBaseEvent event = new SentryBaseEvent() { };
        event.release = "1.0";
        event.platform = "java";
        event.tags = new HashMap<>();
        event.extra = new HashMap<>(Map.of("k", 1));
        event.user = new User();
        event.request = new Request();
        event.debugMeta = new DebugMeta();
        JsonObjectWriter writer = new JsonObjectWriter().openObject();
        CompatUtils.serializeSentryEvent(event, writer, NoOpLogger.INSTANCE);
        // Expected output: event_id comes first, an empty contexts object is written, the empty
        // tags map is left out, and the empty user, request and debug meta objects are still
        // written as {}.
        assertEquals("{\"event_id\":\"" + event.eventId + "\",\"contexts\":{},\"request\":{},\"release\":\"1.0\",\"platform\":\"java\",\"user\":{},\"debug_meta\":{},\"extra\":{\"k\":1}}",
                writer.closeObject().toString());
    }

    @Test
    public void viewTreeOwnerIsKeptAsTag() {
        // The owner is stored on the view under a fixed tag id and can be read back as the same
        // object.
        View view = new View(app);
        v2.ViewTreeOwner owner = new v2.ViewTreeOwner() { };
        CompatUtils.setViewCallbackTag(view, owner);
        assertSame(owner, view.getTag(2131296747));
        // A null view throws NullPointerException.
        assertThrows(NullPointerException.class, () -> CompatUtils.setViewCallbackTag(null, owner));
    }

    @Test
    public void focusMeteringChannelsGetAHandlerPerCallKind() {
        Map<String, Object> handlers = new HashMap<>();
        // The proxy dispatcher records each channel name together with the handler registered for
        // it.
        MessageDispatcher messenger = (MessageDispatcher) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MessageDispatcher.class}, (p, m, a) -> handlers.put((String) a[0], a[1]));
        List<Integer> calls = new ArrayList<>();
        // The API override records the call kind each handler forwards instead of decoding any
        // message.
        F9.FocusMeteringActionBuilderApi api = new F9.FocusMeteringActionBuilderApi(new F9.CameraXApiRegistrar()) {
            @Override public void handleCall(int kind, ByteBuffer message, BinaryReply reply) { calls.add(kind); }
        };
        CompatUtils.setUpFocusMeteringChannel(messenger, api);
        String prefix = "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.";
        ((channel.MessageHandler) handlers.get(prefix + "addPointWithMode")).handleMessage(null, null);
        ((channel.MessageHandler) handlers.get(prefix + "build")).handleMessage(null, null);
        // addPointWithMode forwards kind 3 and build forwards kind 5.
        assertEquals(List.of(3, 5), calls);
        // Registering again with a null API overwrites the same six channel names. Their handlers
        // become null, which the withMode check confirms.
        CompatUtils.setUpFocusMeteringChannel(messenger, null);
        assertEquals(6, handlers.size());
        assertTrue(handlers.containsKey(prefix + "pigeon_defaultConstructor") && handlers.get(prefix + "withMode") == null);
    }

    @Test
    public void appEventsArePersistedAndMergedOnDisk() {
        // first and second share a token but use different app ids, so they are separate keys.
        b_2 first = new b_2("token", "app1");
        b_2 second = new b_2("token", "app2");
        s9.AppEventCollection collection = new s9.AppEventCollection();
        collection.addEvent(first, "open");
        collection.addEvent(second, "buy");
        // Writes both collected events to the store.
        CompatUtils.persistEvents(collection);
        SessionEventsState state = new SessionEventsState();
        state.addEvent("close");
        // A new key built from the same arguments equals first, so close is appended to first's
        // list rather than stored apart.
        CompatUtils.recordEvent(new b_2("token", "app1"), state);
        // Reading returns the merged events and also empties the store, which the second read
        // confirms.
        r_2 stored = AppEventStore.readAndClearStore();
        assertEquals(Map.of(first, List.of("open", "close"), second, List.of("buy")), stored.events);
        assertTrue(AppEventStore.readAndClearStore().events.isEmpty());
    }

    @Test
    public void missingEventStateDisablesPersistingThroughTheCrashShield() {
        // get returns null for every key, so persisting finds no state for the event it was given.
        s9.AppEventCollection broken = new s9.AppEventCollection() {
            @Override public synchronized SessionEventsState get(b_2 key) { return null; }
        };
        broken.addEvent(new b_2("t", "a"), "open");
        try {
            // The failure is caught by CrashShield, which marks CompatUtils as crashing rather
            // than letting the exception propagate. The finally block resets the shield.
            CompatUtils.persistEvents(broken);
            assertTrue(CrashShield.isCrashing(CompatUtils.class));
        } finally {
            CrashShield.reset();
        }
    }

    @Test
    public void fatalFlutterErrorIsWrittenOnTheCrashlyticsWorker() throws InterruptedException {
        // The report is written on the commonWorker of the crash reporting core.
        FlutterError error = new FlutterError("boom");
        CompatUtils.logFatalEventStats(error);
        t7.CrashReportingCore core = p7.CrashlyticsInstance.getInstance().crashlyticsCore;
        CountDownLatch done = new CountDownLatch(1);
        // Waits until the worker has run a task submitted after the report, then reads what the
        // report left behind.
        core.workers.commonWorker.submit(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(error), core.fatalReports);
        // The fatal report is kept, and the on-demand counter records exactly one exception.
        assertEquals(1, core.onDemandCounter.recordedOnDemandExceptions.get());
    }

    @Test
    public void viewObserverTracksAnActivityUntilUnregistered() {
        // setup runs the activity through its lifecycle so its layout exists before the listener
        // is registered.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        activity.setContentView(button);
        CompatUtils.registerGlobalLayoutListener(activity);
        // Observers are keyed by the activity's hash code.
        y4.ViewObserver observer = y4.ViewObserver.observers.get(activity.hashCode());
        assertTrue(observer.isTracking.get());
        // Registering starts tracking and runs a pass over the layout, which collects the
        // clickable button.
        assertTrue(observer.clickableViews.contains(button));
        // Unregistering removes the map entry and clears the tracking flag.
        CompatUtils.unregisterGlobalLayoutListener(activity);
        assertFalse(y4.ViewObserver.observers.containsKey(activity.hashCode()) || observer.isTracking.get());
        // Marks ViewObserver as crashing. In that state, registering again is expected to leave no
        // entry behind.
        CrashShield.handle(new RuntimeException(), y4.ViewObserver.class);
        try {
            CompatUtils.registerGlobalLayoutListener(activity);
            CompatUtils.unregisterGlobalLayoutListener(activity);
        } finally {
            CrashShield.reset();
        }
        // The check runs after the shield is reset, so it tests what the crashing state left
        // behind.
        assertFalse(y4.ViewObserver.observers.containsKey(activity.hashCode()));
    }
}
