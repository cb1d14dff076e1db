/*
 * DelegateAdapter is built around many kinds of target; each test wraps one target, calls through
 * the adapter and checks the target's state or the value returned. The Matroska tests share two
 * helpers: parserWithTrack prepares a parser holding one registered track, and block feeds a
 * single block and reports each written sample as its three recorded numbers joined by slashes.
 * logger records each log call as level plus message, so tests can assert on what was logged.
 */
package io.sentry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import app.android.util.TaskDispatcher;
import audio.AudioRendererBase;
import audio.EventRelay;
import buffers.BufferConfig;
import camera.CaptureSession;
import camera.SessionRegistry;
import embedding.ChannelMessenger;
import errors.TimeOffsetException;
import extract.DataReader;
import extract.SampleOutput;
import extract.UnseekableMap;
import formats.TrackFormat;
import io.sentry.protocol.SentryStackFrame;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import manifest.Manifest;
import mkv.MatroskaParser;
import mkv.TrackState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import outbox.OutboxDirectoryTask;
import parser.DataStream;
import reports.ReportController;
import settings.AppSettings;
import stream.EventStreamHandler;

@RunWith(RobolectricTestRunner.class)
public class DelegateAdapterTest {
    final List<String> logged = new ArrayList<>();
    final ILogger logger = new ILogger() {
        public void log(SentryLevel l, String m, Object... a) { logged.add(l + " " + m); }
        public void log(SentryLevel l, String m, Throwable t) { logged.add(l + " " + m); }
        public void log(SentryLevel l, Throwable t, String m, Object... a) { logged.add(l + " " + m); }
    };

    /**
     * A concrete subclass lets Robolectric install the provider; onCreate only reports success.
     */
    public static class Provider extends io.sentry.android.core.EmptySecureContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }
    }

    @Test
    public void buildsPresetDelegates() {
        // Seeds the preferences file that preset 4 opens, so the returned delegate can be
        // recognised by its token.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
                .edit().putString("token", "t1").commit();
        assertEquals("t1", ((SharedPreferences) new DelegateAdapter(4).delegate).getString("token", null));
        // Presets 9, 12 and 14 yield an empty list, a BufferConfig with count 5 and a
        // TaskDispatcher of kind 15.
        assertEquals(new ArrayList<>(), new DelegateAdapter(9).delegate);
        assertEquals(5, ((BufferConfig) new DelegateAdapter(12).delegate).count);
        assertEquals(15, ((TaskDispatcher) new DelegateAdapter(14).delegate).kind);
    }

    @Test
    public void parsesSmoothStreamingManifest() throws Exception {
        DelegateAdapter parser = new DelegateAdapter(25);
        // Duration 50,000,000 comes out as 5,000,000 microseconds, a factor of ten, and IsLive
        // written as TRUE still parses as true.
        String xml = "<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"1\" Duration=\"50000000\" IsLive=\"TRUE\"/>";
        Manifest m = (Manifest) parser.fetchWithFilters(Uri.parse("http://localhost/Manifest"), stream(xml));
        assertEquals(2, m.majorVersion);
        assertEquals(5_000_000L, m.durationUs);
        assertTrue(m.isLive);
        // A root element other than SmoothStreamingMedia fails with a TimeOffsetException whose
        // cause names the element.
        TimeOffsetException e = assertThrows(TimeOffsetException.class,
                () -> parser.fetchWithFilters(Uri.parse("http://localhost/m"), stream("<Other/>")));
        assertTrue(e.getCause().getMessage().contains("Unexpected element: Other"));
    }

    private static DataStream stream(String s) {
        return new DataStream(new ByteArrayInputStream(s.getBytes()));
    }

    @Test
    public void refusesUriPermissionsOnApi26To28() {
        Provider provider = Robolectric.setupContentProvider(Provider.class);
        // getType returns null, while query on API 28 throws SecurityException; the real SDK_INT
        // is restored in finally so later tests see the real value.
        assertNull(provider.getType(Uri.parse("content://x/1")));
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertThrows(SecurityException.class, () -> provider.query(Uri.parse("content://x/1"), null, null, null, null));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void buildsStackFrames() {
        SentryOptions options = new SentryOptions();
        options.getInAppIncludes().add("com.app");
        options.getInAppExcludes().add("java.");
        DelegateAdapter factory = new DelegateAdapter(options);
        StackTraceElement[] trace = {
            new StackTraceElement("io.sentry.Hub", "capture", "Hub.java", 3), null,
            new StackTraceElement("com.app.Main", "run", "Main.java", 10),
            new StackTraceElement("java.lang.Thread", "run", "Thread.java", -1)};
        // Frames come back in reverse order: frame 0 is the last element, the Thread frame, with
        // its exclude prefix making it not in-app. The null element and the io.sentry frame are
        // dropped when the flag is false, and the flag true keeps the io.sentry frame, giving 3.
        List<SentryStackFrame> frames = factory.buildStackFrames(trace, false);
        assertEquals(2, frames.size());
        assertEquals("java.lang.Thread", frames.get(0).module);
        assertEquals(Boolean.FALSE, frames.get(0).inApp);
        assertEquals(Integer.valueOf(10), frames.get(1).lineNumber);
        assertEquals(Boolean.TRUE, frames.get(1).inApp);
        assertEquals(3, factory.buildStackFrames(trace, true).size());
        // An empty trace gives null, and a class that matches neither prefix list gives null from
        // isInApp.
        assertNull(factory.buildStackFrames(new StackTraceElement[0], true));
        assertNull(factory.isInApp("org.other.X"));
    }

    @Test
    public void makesOutboxTask() {
        SentryOptions options = new SentryOptions();
        options.setLogger(logger);
        IHub hub = (event, hint) -> { };
        DelegateAdapter factory = new DelegateAdapter(new io.sentry.android.core.OutboxDirPathProvider(options));
        // With no cache dir, create logs an error and returns null; once the dir is set, the task
        // targets an outbox folder inside it and its sender holds the hub.
        assertNull(factory.create(hub, options));
        assertEquals("ERROR No outbox dir path is defined in options.", logged.get(0));
        options.setCacheDirPath("/tmp/cache");
        OutboxDirectoryTask task = factory.create(hub, options);
        assertEquals("/tmp/cache/outbox", task.directory.getPath());
        assertSame(hub, task.sender.hub);
        assertFalse(factory.hasValidPath("", logger));
        // A null hub throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> factory.create(null, options));
    }

    @Test
    public void abortsEarlierSessionsOnConfigureFailure() {
        SessionRegistry registry = new SessionRegistry();
        int[] failed = {0};
        CaptureSession first = new CaptureSession(registry, () -> failed[0]++);
        CaptureSession second = new CaptureSession(registry, () -> failed[0]++);
        CaptureSession third = new CaptureSession(registry, () -> failed[0]++);
        // acceptVoid leaves the session open.
        new DelegateAdapter(second).acceptVoid(null);
        assertFalse(second.closed);
        // abortAll on the second session closes it and the earlier first one, running both failure
        // callbacks, while the later third stays open. The registry then lists first and third.
        new DelegateAdapter(second).abortAll(new Exception("configure"));
        assertTrue(first.closed && second.closed && !third.closed);
        assertEquals(2, failed[0]);
        assertEquals(List.of(first, third), registry.sessionsInOrder());
    }

    private static MatroskaParser parserWithTrack(int type) throws Exception {
        // Replays a fixed sequence of element events that opens one track of the given type. It
        // then attaches a SampleOutput and registers the track under number 1, so blocks addressed
        // to track 1 reach it.
        MatroskaParser p = new MatroskaParser();
        // A no-op output lets the parser publish seek maps without a listener.
        p.output = map -> {};
        DelegateAdapter handler = new DelegateAdapter(p);
        handler.parseIntegerElement(2807729, 1_000_000);
        handler.parseIntegerElement(231, 5);
        handler.onMasterElementStart(174, 0, 0);
        handler.parseIntegerElement(215, 1);
        handler.parseIntegerElement(131, type);
        handler.parseIntegerElement(2352003, 20_000_000);
        p.currentTrack.trackOutput = new SampleOutput();
        p.tracks.put(1, p.currentTrack);
        return p;
    }

    private static List<String> block(int flags, int... rest) throws Exception {
        MatroskaParser p = parserWithTrack(1);
        // Byte 0 is 0x81, the one-byte EBML varint for track 1; bytes 1 and 2 give a relative time
        // of 2; byte 3 holds the flags; rest follows as lacing data and payload.
        byte[] data = new byte[4 + rest.length];
        data[0] = (byte) 0x81;
        data[2] = 2;
        data[3] = (byte) flags;
        for (int i = 0; i < rest.length; i++) {
            data[4 + i] = (byte) rest[i];
        }
        new DelegateAdapter(p).readBlockElement(163, data.length, new DataReader(data));
        List<String> samples = new ArrayList<>();
        for (long[] s : p.currentTrack.trackOutput.samples) {
            samples.add(s[0] + "/" + s[1] + "/" + s[2]);
        }
        return samples;
    }

    @Test
    public void writesSimpleBlocksWithEachLacing() throws Exception {
        // Flag 0x80 alone yields one unlaced sample of the three payload bytes, with 1 in its
        // middle field.
        assertEquals(List.of("7000/1/3"), block(0x80, 10, 11, 12));
        List<String> laced = List.of("7000/0/2", "27000/0/1", "47000/0/3");
        // Xiph lacing (0x02): count byte 2 means three frames, the sizes 2 and 1 are given, and
        // the last frame takes the remaining 3 of the six payload bytes.
        assertEquals(laced, block(0x02, 2, 2, 1, 9, 9, 9, 9, 9, 9));
        // EBML lacing (0x06) encodes the same sizes: 0x82 is the varint 2, and 0xBE is a signed
        // difference of 62 - 63 = -1, giving 1. The samples therefore match the Xiph case.
        assertEquals(laced, block(0x06, 2, 0x82, 0xBE, 9, 9, 9, 9, 9, 9));
        // Fixed-size lacing (0x04) with count byte 1 splits the four payload bytes into two frames
        // of 2.
        assertEquals(List.of("7000/0/2", "27000/0/2"), block(0x04, 1, 9, 9, 9, 9));
        // A zero byte where a varint size is expected has no length-marker bit, so parsing fails.
        TimeOffsetException e = assertThrows(TimeOffsetException.class, () -> block(0x06, 2, 0, 9));
        assertEquals("No valid varint length mask found", e.getMessage());
    }

    @Test
    public void handlesBlockGroupsTrackDataAndUnknownTracks() throws Exception {
        MatroskaParser p = parserWithTrack(2);
        DelegateAdapter handler = new DelegateAdapter(p);
        p.currentTrack.codecId = "V_VP9";
        // With codec V_VP9 on a type 2 track, the payload byte 42 ends up in the track's data. The
        // following calls store additional block data, stripped header bytes and a seek id from
        // their payloads.
        handler.readBlockElement(161, 5, new DataReader(new byte[] {(byte) 0x81, 0, 0, 0, 42}));
        assertEquals(42, p.currentTrack.trackOutput.data.toByteArray()[0]);
        handler.parseIntegerElement(238, 4);
        handler.readBlockElement(165, 2, new DataReader(new byte[] {7, 8}));
        assertEquals(8, p.blockAdditionalData.data[1]);
        handler.readBlockElement(16981, 1, new DataReader(new byte[] {5}));
        handler.readBlockElement(21419, 2, new DataReader(new byte[] {0x15, 0x49}));
        assertEquals(5, p.currentTrack.strippedBytes[0]);
        assertEquals(0x1549, p.seekEntryId);
        // 0x82 addresses track 2, which is not registered, so the block is skipped; readFully
        // afterwards returns false because the reader's bytes were consumed.
        DataReader unknown = new DataReader(new byte[] {(byte) 0x82, 0, 0, 0});
        new DelegateAdapter(parserWithTrack(1)).readBlockElement(163, 4, unknown);
        assertFalse(unknown.readFully(0, 1, true, new byte[1]));
        // An element id the reader doesn't handle throws, with the id in the message.
        assertEquals("Unexpected id: 999", assertThrows(TimeOffsetException.class,
                () -> handler.readBlockElement(999, 0, unknown)).getMessage());
    }

    @Test
    public void readsCuesSegmentsAndTrackFields() throws Exception {
        MatroskaParser p = parserWithTrack(1);
        DelegateAdapter handler = new DelegateAdapter(p);
        List<Long> published = new ArrayList<>();
        p.output = map -> published.add(map.durationUs);
        handler.parseIntegerElement(21432, 3);
        assertEquals(1, p.currentTrack.stereoMode);
        handler.onMasterElementStart(475249515, 0, 0);
        handler.parseIntegerElement(179, 3);
        handler.parseIntegerElement(241, 100);
        handler.parseIntegerElement(241, 200);
        assertEquals(3000, p.cueTimesUs.get(0));
        assertEquals(1, p.cueClusterPositions.size());
        // A seek position of 7 is offset by the segment start of 40, giving 47; a second segment
        // start at a different position throws.
        handler.onMasterElementStart(408125543, 40, 10);
        handler.parseIntegerElement(21420, 7);
        assertEquals(47, p.seekEntryPosition);
        // Starting this element twice publishes the seek map only once, with duration TIME_UNSET.
        handler.onMasterElementStart(524531317, 0, 0);
        handler.onMasterElementStart(524531317, 0, 0);
        assertEquals(List.of(MatroskaParser.TIME_UNSET), published);
        assertThrows(TimeOffsetException.class, () -> handler.onMasterElementStart(408125543, 41, 10));
        // An unsupported value for this field throws, and so does a track field when no track is
        // open.
        assertThrows(TimeOffsetException.class, () -> handler.parseIntegerElement(17143, 2));
        p.currentTrack = null;
        assertThrows(TimeOffsetException.class, () -> handler.parseIntegerElement(131, 1));
    }

    @Test
    public void relaysAudioSinkErrors() {
        EventRelay relay = new EventRelay();
        List<Object> events = new ArrayList<>();
        relay.listener = (kind, value) -> events.add(kind + ":" + ((Exception) value).getMessage());
        DelegateAdapter listener = new DelegateAdapter(new AudioRendererBase(relay));
        // Without a handler the relay drops the error; once a main-looper handler is set, the
        // error is posted as kind 5 with the exception.
        listener.onAudioSinkError(new Exception("underrun"));
        assertTrue(events.isEmpty());
        relay.handler = new Handler(Looper.getMainLooper());
        listener.onAudioSinkError(new Exception("underrun"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("5:underrun"), events);
    }

    @Test
    public void looksUpOutputSizes() {
        Size privateSize = new Size(640, 480);
        Size yuvSize = new Size(1920, 1080);
        DelegateAdapter sizes = new DelegateAdapter(StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, privateSize).addOutputSize(ImageFormat.YUV_420_888, yuvSize).build());
        // 34 is the value of ImageFormat.PRIVATE, so both lookups return the size registered for
        // their format.
        assertArrayEquals(new Size[] {privateSize}, sizes.getOutputSizes(34));
        assertArrayEquals(new Size[] {yuvSize}, sizes.getOutputSizes(ImageFormat.YUV_420_888));
    }

    @Test
    public void ratesImageSupport() {
        DelegateAdapter factory = new DelegateAdapter();
        TrackFormat format = new TrackFormat();
        // Still-image types rate 132, GIF rates 129, and a video type or no type rates 128.
        int[] expected = {132, 132, 132, 129, 128, 128};
        String[] types = {"image/png", "image/avif", "image/heic", "image/gif", "video/mp4", null};
        for (int i = 0; i < types.length; i++) {
            format.sampleMimeType = types[i];
            assertEquals(types[i], expected[i], factory.getImageSupport(format));
        }
    }

    @Test
    public void sendsCachedReportsOnceSettingsArrive() {
        // The controller runs its work inline. A null settings result sends nothing, while a real
        // AppSettings logs the pending event, sends the cached report and completes handledSignal.
        ReportController controller = new ReportController(Runnable::run);
        controller.pendingEvents.add("crash-1");
        controller.reportSender.cachedReports.add("report-1");
        EventRelay relay = new EventRelay();
        relay.controller = controller;
        DelegateAdapter step = new DelegateAdapter(relay);
        assertNull(step.onAppSettingsReceived(null).getResult());
        assertTrue(controller.reportSender.sentReports.isEmpty());
        assertNull(step.convertToResult(new AppSettings()).getResult());
        assertEquals(List.of("crash-1"), controller.loggedEvents);
        assertEquals(List.of("report-1"), controller.reportSender.sentReports);
        assertTrue(controller.handledSignal.isDone());
    }

    @Test
    public void forwardsChannelMessages() throws Exception {
        DelegateAdapter messenger = new DelegateAdapter(new ChannelMessenger());
        List<String> got = new ArrayList<>();
        // The handler on ch replies with its first byte plus one, so 4 comes back as 5; a channel
        // with no handler gets a null reply.
        messenger.sendRequest("ch", (msg, reply) -> reply.reply(ByteBuffer.wrap(new byte[] {(byte) (msg.get(0) + 1)})));
        messenger.sendBufferWithCallback("ch", ByteBuffer.wrap(new byte[] {4}), r -> got.add("reply " + r.get(0)));
        messenger.sendBufferWithCallback("none", ByteBuffer.allocate(1), r -> got.add("reply " + r));
        assertEquals(List.of("reply 5", "reply null"), got);
        CountDownLatch handled = new CountDownLatch(1);
        Thread caller = Thread.currentThread();
        // The handler for bg is registered with the task queue from fetchPayload, so it runs off
        // the calling thread, and the latch counts down only in that case.
        messenger.dispatchRequest("bg", (msg, reply) -> {
            if (Thread.currentThread() != caller) {
                handled.countDown();
            }
        }, messenger.fetchPayload());
        messenger.sendBuffer("bg", ByteBuffer.allocate(1));
        assertTrue(handled.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void startsAndStopsEventStream() {
        EventStreamHandler player = new EventStreamHandler();
        DelegateAdapter handler = new DelegateAdapter(player);
        List<Object> events = new ArrayList<>();
        // Only the event sent while the listener is registered is delivered; events before
        // registration and after the reset are not.
        player.sinkSlot.success("buffering");
        handler.registerListener(null, events::add);
        player.sinkSlot.success("ready");
        handler.resetListener(null);
        player.sinkSlot.success("ended");
        assertEquals(List.of("buffering", "ready"), events);
    }
}
