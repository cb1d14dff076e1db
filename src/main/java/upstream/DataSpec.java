package upstream;

import android.net.Uri;

/**
 * Where data is read from.
 */
public class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
