package app.android.util;

import D0.UnhandledKeyEventState;
import D0.ViewCompat;

import F9.FocusMeteringMessageHandler;
import F9.CameraXApiRegistrar;

import W7.BasicMessageChannel;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import io.flutter.plugins.firebase.crashlytics.FlutterError;
import io.sentry.ILogger;
import io.sentry.SentryBaseEvent;
import io.sentry.JsonObjectWriter;

import java.util.Objects;

import j5.FatalReportRunnable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;

import messaging.MessageDispatcher;
import safety.CrashShield;

import app.android.util.b_2;
import app.android.util.AppEventStore;
import app.android.util.r_2;
import app.android.util.SessionEventsState;

public abstract class CompatUtils {

    public static Field dialogOnKeyListenerField;

    public static boolean dialogKeyListenerChecked;

    public static Method onMenuKeyEventMethod;

    public static boolean menuMethodChecked;

    public static Context appContext;

    public static final List<String> throwableDetails(final Throwable th) {
        return CollectionsKt.listOf(
            new String[]{
                    th.getClass().getSimpleName(),
                    th.toString(),
                    "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)
            }
        );
    }

    public static void requireNonNegative(String name, long i) {
        if (i < 0) {
            throw new IllegalArgumentException(name + " (" + i + ") must be >= 0");
        }
    }

    public static void requireNonNull(Object o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
    }

    public static void closeQuietly(g6.DataSource closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static final boolean deepEquals(Object obj1, Object obj2) {
        if (obj1 instanceof byte[] && obj2 instanceof byte[]) {
            return Arrays.equals((byte[]) obj1, (byte[]) obj2);
        }
        if (obj1 instanceof int[] && obj2 instanceof int[]) {
            return Arrays.equals((int[]) obj1, (int[]) obj2);
        }
        if (obj1 instanceof long[] && obj2 instanceof long[]) {
            return Arrays.equals((long[]) obj1, (long[]) obj2);
        }
        if (obj1 instanceof double[] && obj2 instanceof double[]) {
            return Arrays.equals((double[]) obj1, (double[]) obj2);
        }

        if (obj1 instanceof Object[] && obj2 instanceof Object[]) {
            Object[] array1 = (Object[]) obj1;
            Object[] array2 = (Object[]) obj2;
            if (array1.length != array2.length) {
                return false;
            }

            IntProgression indices = new IntRange(0, array1.length - 1);
            if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                return true;
            }
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                int i = ((IntIterator) it).nextInt();
                if (!deepEquals(array1[i], array2[i])) {
                    return false;
                }
            }
            return true;
        }

        if (obj1 instanceof List && obj2 instanceof List) {
            List cast1 = (List) obj1;
            List cast2 = (List) obj2;
            if (cast1.size() != cast2.size()) {
                return false;
            }

            IntProgression indices = new IntRange(0, ((Collection) obj1).size() - 1);
            if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                return true;
            }
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                int i = ((IntIterator) it).nextInt();
                if (!deepEquals(cast1.get(i), cast2.get(i))) {
                    return false;
                }
            }
            return true;
        }

        if (obj1 instanceof Map && obj2 instanceof Map) {
            Map map1 = (Map) obj1;
            Map map2 = (Map) obj2;
            if (map1.size() != map2.size()) {
                return false;
            }
            if (map1.isEmpty()) {
                return true;
            }
            for (Map.Entry entry : (Set<Map.Entry>) map1.entrySet()) {
                if (!(map2.containsKey(entry.getKey()) && deepEquals(entry.getValue(), map2.get(entry.getKey())))) {
                    return false;
                }
            }
            return true;
        }

        return Intrinsics.areEqual(obj1, obj2);
    }


    public static boolean handleLegacyKeyEvent(View rootView, KeyEvent event) {
        // Reads the static state so its class is initialized.
        WeakHashMap viewState = ViewCompat.viewPropertyAnimators;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return false;
        }

        ArrayList pending = UnhandledKeyEventState.d;
        UnhandledKeyEventState tag = (UnhandledKeyEventState) rootView.getTag(2131296653);
        if (tag == null) {
            tag = new UnhandledKeyEventState();
            tag.a = null;
            tag.b = null;
            tag.c = null;
            rootView.setTag(2131296653, tag);
        }

        Reference lastReference = tag.c;
        KeyEvent lastEvent = (lastReference != null) ? (KeyEvent) lastReference.get() : null;
        if (lastEvent == event) {
            return false;
        }

        tag.c = new WeakReference(event);

        if (tag.b == null) {
            tag.b = new SparseArray();
        }

        SparseArray dispatchTargets = tag.b;
        WeakReference matchedPair = null;
        if (event.getAction() == KeyEvent.ACTION_UP) {
            int index = dispatchTargets.indexOfKey(event.getKeyCode());
            if (index >= 0) {
                matchedPair = (WeakReference) dispatchTargets.valueAt(index);
                dispatchTargets.removeAt(index);
            }
        }

        if (matchedPair == null) {
            matchedPair = (WeakReference) dispatchTargets.get(event.getKeyCode());
        }

        if (matchedPair == null) {
            return false;
        }

        View targetView = (View) matchedPair.get();
        if (targetView == null || !targetView.isAttachedToWindow()) {
            return true;
        }

        ArrayList processors = (ArrayList) targetView.getTag(2131296654);
        if (processors != null) {
            int lastIndex = processors.size() - 1;
            if (lastIndex >= 0) {
                // Any registered entry fails the listener cast.
                processors.get(lastIndex).getClass();
                throw new ClassCastException();
            }
        }

        return true;
    }


    public static boolean dispatchKeyEventForCallback(
            D0.KeyDispatchComponent keyDispatcher,
            View rootView,
            Window.Callback callback,
            KeyEvent event
    ) {
        if (keyDispatcher == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return keyDispatcher.superDispatchKeyEvent(event);
        }

        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();

            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar mainBar = activity.getActionBar();

                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && mainBar != null) {
                    if (!menuMethodChecked) {
                        try {
                            Class cls = mainBar.getClass();
                            Class[] paramTypes = new Class[]{KeyEvent.class};
                            onMenuKeyEventMethod = cls.getMethod("onMenuKeyEvent", paramTypes);
                        } catch (NoSuchMethodException ignored) {
                        }
                        menuMethodChecked = true;
                    }

                    Method onMenuKeyMethod = onMenuKeyEventMethod;
                    boolean handledByMenu = false;
                    if (onMenuKeyMethod != null) {
                        try {
                            Object result = onMenuKeyMethod.invoke(mainBar, event);
                            if (result != null) {
                                handledByMenu = ((Boolean) result).booleanValue();
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignored) {
                        }
                    }

                    if (handledByMenu) {
                        return true;
                    }
                }
            }

            if (window.superDispatchKeyEvent(event) || ViewCompat.dispatchUnhandledKeyEventBeforeCallback(window.getDecorView(), event)) {
                return true;
            }

            return event.dispatch(activity,
                    (window.getDecorView() == null) ? null : window.getDecorView().getKeyDispatcherState(),
                    activity);
        }

        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;

            if (!dialogKeyListenerChecked) {
                try {
                    Class cls = Dialog.class;
                    Field field = cls.getDeclaredField("mOnKeyListener");
                    dialogOnKeyListenerField = field;
                    field.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                dialogKeyListenerChecked = true;
            }

            Field listenerField = dialogOnKeyListenerField;
            DialogInterface.OnKeyListener listener = null;
            if (listenerField != null) {
                try {
                    listener = (DialogInterface.OnKeyListener) listenerField.get(dialog);
                } catch (IllegalAccessException ignored) {
                }
            }

            boolean handledByListener = (listener != null)
                    ? listener.onKey(dialog, event.getKeyCode(), event)
                    : false;

            if (handledByListener) {
                return true;
            }

            if (dialog.getWindow().superDispatchKeyEvent(event)
                    || ViewCompat.dispatchUnhandledKeyEventBeforeCallback(dialog.getWindow().getDecorView(), event)) {
                return true;
            }

            return event.dispatch(dialog,
                    (dialog.getWindow().getDecorView() == null) ? null : dialog.getWindow().getDecorView().getKeyDispatcherState(),
                    dialog);
        }

        if (rootView != null && ViewCompat.dispatchUnhandledKeyEventBeforeCallback(rootView, event)) {
            return true;
        }

        return keyDispatcher.superDispatchKeyEvent(event);
    }


    // Decodes a ZigZag-encoded 32-bit value.
    public static int zigZagDecode32(int value) {
        return (value >>> 1) ^ -(value & 1);
    }


    // Decodes a ZigZag-encoded 64-bit value.
    public static long zigZagDecode64(long value) {
        return (value >>> 1) ^ -(value & 1L);
    }

    public static String escapeBytes(androidx.datastore.preferences.protobuf.ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());

        for (int index = 0; index < bytes.size(); ++index) {
            byte byteValue = bytes.byteAt(index);

            if (byteValue == '"') {
                builder.append("\\\"");
                continue;
            }

            if (byteValue == 39) {
                builder.append("\\'");
                continue;
            }

            if (byteValue == 92) {
                builder.append("\\\\");
                continue;
            }

            switch (byteValue) {
                case '\u0007':
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                default:
                    if (byteValue >= 32 && byteValue <= 126) {
                        builder.append((char) byteValue);
                        break;
                    }

                    builder.append('\\');
                    builder.append((char) ((byteValue >>> 6 & 3) + 48));
                    builder.append((char) ((byteValue >>> 3 & 7) + 48));
                    builder.append((char) ((byteValue & 7) + 48));
                    break;
            }
        }

        return builder.toString();
    }

    public static Context getLocaleAwareContext(Context base) {
        Context context = base.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            int newMode = F.DeviceContextCompat.getDeviceId(base);
            int appMode = F.DeviceContextCompat.getDeviceId(context);
            if (newMode != appMode) {
                context = F.DeviceContextCompat.createDeviceContext(context, newMode);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String newTagsCurrent = I.AttributionTagCompat.getAttributionTag(base);
            String appTagsCurrent = I.AttributionTagCompat.getAttributionTag(context);
            if (!Objects.equals(newTagsCurrent, appTagsCurrent)) {
                context = I.AttributionTagCompat.createAttributionContext(context, newTagsCurrent);
            }
        }
        return context;
    }

    public static final Class getBoxedClass(KClass kClass) {
        Class name;
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String typeName = javaClass.getName();

        switch (typeName) {
            case "void":
                name = Void.class;
                break;
            case "int":
                name = Integer.class;
                break;

            case "boolean":
                name = Boolean.class;
                break;
            case "byte":
                name = Byte.class;
                break;
            case "char":
                name = Character.class;
                break;

            case "long":
                name = Long.class;
                break;
            case "float":
                name = Float.class;
                break;
            case "double":
                name = Double.class;
                break;
            case "short":
                name = Short.class;
                break;
            default:
                name = javaClass;
                break;
        }
        return name;
    }

    public static int getExifRotation(Context context, String path) {
        K3.ContentUriInputStream inputStream = null;
        try {
            T0.ExifAttributes exifInterface = null;
            if (H4.MediaFileUtils.isContentUri(path)) {
                inputStream = H4.MediaFileUtils.openInputStream(context, Uri.parse(path));
                exifInterface = new T0.ExifAttributes(inputStream);
            } else {
                exifInterface = new T0.ExifAttributes(path);
            }
            int readRotationByOrientation = exifInterface.getAttributeInt(1, "Orientation");
            if (readRotationByOrientation == 3) {
                return 180;
            }
            if (readRotationByOrientation != 6) {
                return readRotationByOrientation != 8 ? 0 : 270;
            }
            return 90;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            v4.PictureFileUtils.close(inputStream);
        }
    }

    public static I3.LocalMediaFolder queryLocalPhotoAlbum(Context context, String bucketPath) {
        String bucketName;
        ArrayList svcDirFiles = null;
        boolean pathIsEmpty = TextUtils.isEmpty(bucketPath);

        if (!pathIsEmpty) {
            svcDirFiles = new ArrayList();

            File rootDirectory = new File(bucketPath);
            if (rootDirectory.exists()) {
                O3.FilesOnlyFilter fileFilter = new O3.FilesOnlyFilter();
                File[] files = rootDirectory.listFiles(fileFilter);
                if (files != null) {
                    for (File entry : files) {
                        String absolutePath = entry.getAbsolutePath();
                        long entryLength = entry.length();

                        Uri entryUri = Uri.fromFile(entry);
                        String mimeType = H4.MediaFileUtils.getMimeType(context, entryUri);

                        File parentFolder = entry.getParentFile();
                        bucketName = (parentFolder == null)
                                ? ""
                                : parentFolder.getName();
                        long bucketId = I.ConversionUtils.toLong(bucketName.hashCode());

                        long modified = entry.lastModified() / 1000;
                        int width;
                        int height;
                        long duration;
                        int mediaKind;
                        if (H4.MediaFileUtils.isVideo(mimeType)) {
                            I3.MediaExtraInfo videoInfo = s4.MediaSizeUtils.getVideoSize(context, absolutePath);
                            width = videoInfo.b;
                            height = videoInfo.d;
                            duration = videoInfo.c;
                            mediaKind = 2;
                        } else {
                            I3.MediaExtraInfo imageInfo = s4.MediaSizeUtils.getImageSize(context, absolutePath);
                            width = imageInfo.b;
                            height = imageInfo.d;
                            duration = 0L;
                            mediaKind = 1;
                        }

                        I3.LocalMedia mediaItem = I3.LocalMedia.create(
                                modified,
                                absolutePath,
                                absolutePath,
                                entry.getName(),
                                bucketName,
                                duration,
                                mediaKind,
                                mimeType,
                                width,
                                height,
                                entryLength,
                                bucketId,
                                modified
                        );


                        String targetPath = A6.TaskUtils.isAtLeastQ() ? absolutePath : null;
                        mediaItem.sandboxPath = targetPath;
                        svcDirFiles.add(mediaItem);
                    }
                }
            }
        }


        if (svcDirFiles == null || svcDirFiles.size() <= 0) {
            return null;
        }

        Collections.sort(svcDirFiles, new A0.MediaDateComparator(17));
        I3.LocalMedia firstItem = (I3.LocalMedia) svcDirFiles.get(0);
        I3.LocalMediaFolder folder = new I3.LocalMediaFolder();
        folder.folderName = firstItem.parentFolderName;
        folder.firstMediaPath = firstItem.path;
        folder.firstMimeType = firstItem.getMimeType();
        folder.bucketId = firstItem.bucketId;
        folder.mediaCount = svcDirFiles.size();
        folder.mediaList = svcDirFiles;

        return folder;
    }

    public static void rotateImageFile(w3.PictureActivity activity, boolean shouldRotate, String path) {
        try {
            if (shouldRotate) {
                try {
                    int exifRotation = getExifRotation(activity, path);
                    if (exifRotation > 0) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        File file = new File(path);
                        Bitmap sourceBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(exifRotation);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                        if (rotatedBitmap != null) {
                            BufferedOutputStream bufferedOutputStream = null;
                            try {
                                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
                                bufferedOutputStream.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                v4.PictureFileUtils.close(bufferedOutputStream);
                            }
                            rotatedBitmap.recycle();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }



    public static void serializeSentryEvent(SentryBaseEvent event, JsonObjectWriter writer, ILogger logger) {
        if (event.eventId != null) {
            writer.writeName("event_id").writeValue(logger, event.eventId);
        }
        writer.writeName("contexts").writeValue(logger, event.contexts);

        if (event.sdk != null) {
            writer.writeName("sdk").writeValue(logger, event.sdk);
        }

        if (event.request != null) {
            writer.writeName("request").writeValue(logger, event.request);
        }

        if (event.tags != null && !event.tags.isEmpty()) {
            writer.writeName("tags").writeValue(logger, event.tags);
        }

        if (event.release != null) {
            writer.writeName("release").writeStringValue(event.release);
        }

        if (event.environment != null) {
            writer.writeName("environment").writeStringValue(event.environment);
        }

        if (event.platform != null) {
            writer.writeName("platform").writeStringValue(event.platform);
        }

        if (event.user != null) {
            writer.writeName("user").writeValue(logger, event.user);
        }

        if (event.serverName != null) {
            writer.writeName("server_name").writeStringValue(event.serverName);
        }

        if (event.dist != null) {
            writer.writeName("dist").writeStringValue(event.dist);
        }

        if (event.breadcrumbs != null && !event.breadcrumbs.isEmpty()) {
            writer.writeName("breadcrumbs").writeValue(logger, event.breadcrumbs);
        }

        if (event.debugMeta != null) {
            writer.writeName("debug_meta").writeValue(logger, event.debugMeta);
        }

        if (event.extra != null && !event.extra.isEmpty()) {
            writer.writeName("extra").writeValue(logger, event.extra);
        }
    }

    public static final void setViewCallbackTag(View view, v2.ViewTreeOwner callback) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(2131296747, callback);
    }

    public static void setUpFocusMeteringChannel(MessageDispatcher binaryMessenger, F9.FocusMeteringActionBuilderApi api) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        CameraXApiRegistrar registrar;
        B9.ChannelCodec codec = (api == null || (registrar = api.pigeonRegistrar) == null)
                ? new F9.CameraXMessageCodec(0)
                : registrar.getCodec();

        BasicMessageChannel channel1 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.pigeon_defaultConstructor", codec, null);
        if (api != null) {
            channel1.p0(new FocusMeteringMessageHandler(api, 0));
        } else {
            channel1.p0(null);
        }

        BasicMessageChannel channel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.withMode", codec, null);
        if (api != null) {
            channel2.p0(new FocusMeteringMessageHandler(api, 1));
        } else {
            channel2.p0(null);
        }

        BasicMessageChannel channel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.addPoint", codec, null);
        if (api != null) {
            channel3.p0(new FocusMeteringMessageHandler(api, 2));
        } else {
            channel3.p0(null);
        }

        BasicMessageChannel channel4 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.addPointWithMode", codec, null);
        if (api != null) {
            channel4.p0(new FocusMeteringMessageHandler(api, 3));
        } else {
            channel4.p0(null);
        }

        BasicMessageChannel channel5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.disableAutoCancel", codec, null);
        if (api != null) {
            channel5.p0(new FocusMeteringMessageHandler(api, 4));
        } else {
            channel5.p0(null);
        }

        BasicMessageChannel channel6 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.build", codec, null);
        if (api != null) {
            channel6.p0(new FocusMeteringMessageHandler(api, 5));
        } else {
            channel6.p0(null);
        }
    }

    public static final void recordEvent(b_2 event, SessionEventsState data) {
        synchronized (CompatUtils.class) {
            if (CrashShield.isCrashing(CompatUtils.class)) {
                return;
            }

            try {
                r_2 analyticsLogger = AppEventStore.readAndClearStore();
                analyticsLogger.a(event, data.getEventsToPersist());
                AppEventStore.saveEventsToDisk(analyticsLogger);
            } catch (Throwable th) {
                CrashShield.handle(th, CompatUtils.class);
            }
        }
    }

    public static final void persistEvents(s9.AppEventCollection dataset) {
        synchronized (CompatUtils.class) {
            if (CrashShield.isCrashing(CompatUtils.class)) {
                return;
            }

            try {
                Intrinsics.checkNotNullParameter(dataset, "eventsToPersist");
                r_2 analyticsLogger = AppEventStore.readAndClearStore();
                for (b_2 event : dataset.keySet()) {
                    SessionEventsState data = dataset.get(event);
                    if (data == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    analyticsLogger.a(event, data.getEventsToPersist());
                }
                AppEventStore.saveEventsToDisk(analyticsLogger);
            } catch (Throwable th) {
                CrashShield.handle(th, CompatUtils.class);
            }
        }
    }

    public static void logFatalEventStats(FlutterError error) {
        t7.CrashReportingCore firebaseCrashlytics = p7.CrashlyticsInstance.getInstance().crashlyticsCore;
        m1.OnDemandCounter dataCollectionArbiter = firebaseCrashlytics.onDemandCounter;
        String str = "Recorded on-demand fatal events: " + dataCollectionArbiter.recordedOnDemandExceptions.get();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            android.util.Log.d("FirebaseCrashlytics", str, null);
        }
        String str2 = "Dropped on-demand fatal events: " + dataCollectionArbiter.droppedOnDemandExceptions.get();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            android.util.Log.d("FirebaseCrashlytics", str2, null);
        }
        firebaseCrashlytics.workers.commonWorker.submit(new FatalReportRunnable(firebaseCrashlytics, error, 24));
    }

    public static void registerGlobalLayoutListener(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int hashCode = activity.hashCode();
        // Reads the static map so its class is initialized.
        HashMap observers = y4.ViewObserver.observers;
        Class observerClass = y4.ViewObserver.class;
        HashMap<Object, y4.ViewObserver> hashMap = null;
        if (!CrashShield.isCrashing(observerClass)) {
            try {
                hashMap = y4.ViewObserver.observers;
            } catch (Throwable th) {
                CrashShield.handle(th, observerClass);
            }
        }
        if (hashMap == null) {
            return;
        }

        Integer value = hashCode;
        y4.ViewObserver viewObserver = hashMap.get(value);

        if (viewObserver == null) {
            viewObserver = new y4.ViewObserver(activity);
            hashMap.put(value, viewObserver);
        }

        Class shieldedClass = y4.ViewObserver.class;

        if (CrashShield.isCrashing(shieldedClass)) {
            return;
        }

        try {
            if (!CrashShield.isCrashing(viewObserver)) {
                try {
                    if (!viewObserver.isTracking.getAndSet(true)) {
                        View rootView = u4.AppEventUtility.getRootView(viewObserver.activityReference.get());
                        if (rootView != null) {
                            ViewTreeObserver observer = rootView.getViewTreeObserver();
                            if (observer.isAlive()) {
                                observer.addOnGlobalLayoutListener(viewObserver);
                                viewObserver.collectClickableViews();
                            }
                        }
                    }
                } catch (Throwable th) {
                    CrashShield.handle(th, viewObserver);
                }
            }
        } catch (Throwable th) {
            CrashShield.handle(th, shieldedClass);
        }
    }



    public static void unregisterGlobalLayoutListener(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int hashCode = activity.hashCode();
        // Reads the static map so its class is initialized.
        HashMap observers = y4.ViewObserver.observers;
        Class observerClass = y4.ViewObserver.class;
        HashMap<Object, y4.ViewObserver> hashMap = null;
        if (!CrashShield.isCrashing(observerClass)) {
            try {
                hashMap = y4.ViewObserver.observers;
            } catch (Throwable th) {
                CrashShield.handle(th, observerClass);
            }
        }
        if (hashMap == null) {
            return;
        }

        y4.ViewObserver viewObserver = hashMap.remove(hashCode);
        if (viewObserver != null) {
            Class shieldedClass = y4.ViewObserver.class;

            if (!CrashShield.isCrashing(shieldedClass)) {
                try {
                    if (!CrashShield.isCrashing(viewObserver)) {
                        try {
                            if (viewObserver.isTracking.getAndSet(false)) {
                                View rootView = u4.AppEventUtility.getRootView(viewObserver.activityReference.get());
                                if (rootView != null) {
                                    ViewTreeObserver observer = rootView.getViewTreeObserver();
                                    if (observer.isAlive()) {
                                        observer.removeOnGlobalLayoutListener(viewObserver);
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            CrashShield.handle(th, viewObserver);
                        }
                    }
                } catch (Throwable th) {
                    CrashShield.handle(th, shieldedClass);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
