package saving;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.chavesgu.images_picker.lib.camera.CaptureLayout;

import java.io.File;

import config.CaptureConfig;

/**
 * Where a photo is saved (a file, or a MediaStore collection with its values), and the callback
 * that restores the capture layout once the photo is saved.
 */
public final class SaveOptions {
    public final File file;
    public final ContentResolver resolver;
    public final Uri collection;
    public final ContentValues values;
    public final Object preview;
    public final CaptureLayout layout;
    public final Object imageListener;
    public final Object cameraListener;
    public final CaptureConfig config;

    public SaveOptions(File file, ContentResolver resolver, Uri collection, ContentValues values) {
        this(file, resolver, collection, values, null, null, null, null, null);
    }

    public SaveOptions(Object preview, CaptureLayout layout, Object imageListener, Object cameraListener, CaptureConfig config) {
        this(null, null, null, null, preview, layout, imageListener, cameraListener, config);
    }

    private SaveOptions(File file, ContentResolver resolver, Uri collection, ContentValues values, Object preview,
            CaptureLayout layout, Object imageListener, Object cameraListener, CaptureConfig config) {
        this.file = file;
        this.resolver = resolver;
        this.collection = collection;
        this.values = values;
        this.preview = preview;
        this.layout = layout;
        this.imageListener = imageListener;
        this.cameraListener = cameraListener;
        this.config = config;
    }

    /** The photo is saved: the capture button works again. */
    public void onImageSaved(Uri savedUri) {
        layout.setButtonCaptureEnabled(true);
    }
}
