package codecs;

import android.media.MediaCodecInfo;

/**
 * The device's media codecs and the features they support or require.
 */
public interface CodecList {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isSecurePlaybackSupported(String codecName, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean supportsFormat(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean shouldSkip();
}
