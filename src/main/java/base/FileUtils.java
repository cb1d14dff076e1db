package base;

import android.net.Uri;

import upstream.DataSpec;

/**
 * Data specs of RTP streams.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The spec of incoming RTP data on the given local port, on any address. */
    public static DataSpec createSpec(int port) {
        return new DataSpec(Uri.parse("rtp://:" + port));
    }
}
