package io.sentry.android.replay;

/** Recorder configuration: recording size, x and y scale factors, frame rate and bit rate. */
public class ScreenshotRecorderConfig {
    public final int recordingWidth;
    public final int recordingHeight;
    public final float scaleFactorX;
    public final float scaleFactorY;
    public final int frameRate;
    public final int bitRate;

    public ScreenshotRecorderConfig(int width, int height, float scaleX, float scaleY, int frameRate, int bitRate) {
        this.recordingWidth = width;
        this.recordingHeight = height;
        this.scaleFactorX = scaleX;
        this.scaleFactorY = scaleY;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
    }
}
