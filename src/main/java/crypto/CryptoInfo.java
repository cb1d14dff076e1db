package crypto;

import android.media.MediaCodec;

/** Encryption data of one sample, in the framework's form. */
public class CryptoInfo {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
