// Stand-in for androidx.camera:camera-core 1.0.x VideoCapture.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public class VideoCapture {
    private Executor executor;
    private OnVideoSavedCallback callback;

    /** Opens the output (the file, or a new MediaStore row) as a recording starts. */
    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        // Only the empty file or the MediaStore row is created here; unlike CameraX, no camera
        // frames are encoded, so the saved output holds no video.
        try {
            if (options.file != null) {
                options.file.createNewFile();
            } else {
                options.resolver.insert(options.collection, options.values);
            }
        } catch (IOException e) {
            executor.execute(() -> callback.onError(1, e.getMessage(), e));
            return;
        }
        this.executor = executor;
        this.callback = callback;
    }

    /** Ends the recording and reports it saved; nothing happens when none runs. */
    public void stopRecording() {
        OnVideoSavedCallback done = callback;
        if (done == null) {
            return;
        }
        callback = null;
        executor.execute(() -> done.onVideoSaved(new OutputFileResults()));
    }

    public boolean isRecording() {
        return callback != null;
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static class OutputFileResults {
    }

    public static final class OutputFileOptions {
        final File file;
        final ContentResolver resolver;
        final Uri collection;
        final ContentValues values;

        OutputFileOptions(File file, ContentResolver resolver, Uri collection, ContentValues values) {
            this.file = file;
            this.resolver = resolver;
            this.collection = collection;
            this.values = values;
        }

        public static final class Builder {
            private final OutputFileOptions options;

            public Builder(File file) {
                options = new OutputFileOptions(file, null, null, null);
            }

            public Builder(ContentResolver resolver, Uri collection, ContentValues values) {
                options = new OutputFileOptions(null, resolver, collection, values);
            }

            public OutputFileOptions build() {
                return options;
            }
        }
    }
}
