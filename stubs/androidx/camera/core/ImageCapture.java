// Stand-in for androidx.camera:camera-core ImageCapture and its takePicture.
package androidx.camera.core;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Executor;

import saving.SaveOptions;

public class ImageCapture {
    // 0 auto, 1 on, 2 off.
    public int flashMode = 2;

    /** Takes a photo into the output of options (a file, or a new MediaStore row) and reports it. */
    public void takePicture(SaveOptions options, Executor executor, SaveOptions callback) {
        Uri saved;
        if (options.file != null) {
            try {
                options.file.createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            saved = Uri.fromFile(options.file);
        } else {
            saved = options.resolver.insert(options.collection, options.values);
        }
        executor.execute(() -> callback.onImageSaved(saved));
    }
}
