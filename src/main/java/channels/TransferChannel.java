package channels;

import android.net.Uri;

import upstream.DataSpec;

/**
 * An RTP channel whose packets are interleaved on the RTSP connection; opening it only takes the uri.
 */
public class TransferChannel implements DataChannel {
    public Uri uri;

    public void open(DataSpec spec) {
        uri = spec.uri;
    }
}
