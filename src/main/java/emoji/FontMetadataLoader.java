/*
 * Fetches emoji font data through FontsContract on an executor that other code sets under lock.
 * The fetch and its outcome run on that executor. A non-OK status or any thrown error is reported
 * through onFailed.
 */
package emoji;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

import support.LoaderCallback;

import java.util.concurrent.Executor;

/** Fetches the emoji font from a font provider, on the executor set under lock. */
public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final FontRequest request;

    public FontMetadataLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void load(LoaderCallback callback) {
        Executor target;
        // The executor is read under the same lock it is written with. It must be set before load,
        // or execute throws NullPointerException.
        synchronized (lock) {
            target = executor;
        }
        target.execute(() -> {
            try {
                // The call blocks, which is why it runs on the executor thread. No cancellation
                // signal is passed.
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                // A failed status becomes an exception carrying its code, so it reaches onFailed.
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                callback.onLoaded(result.getFonts());
            } catch (Throwable error) {
                callback.onFailed(error);
            }
        });
    }
}
