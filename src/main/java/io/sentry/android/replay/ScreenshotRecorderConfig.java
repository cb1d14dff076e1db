package io.sentry.android.replay;

/** Recorder configuration: a width, b height, c and d scale factors, e frame rate, f bit rate. */
public class ScreenshotRecorderConfig {
    public final int a;
    public final int b;
    public final float c;
    public final float d;
    public final int e;
    public final int f;

    public ScreenshotRecorderConfig(int width, int height, float scaleX, float scaleY, int frameRate, int bitRate) {
        this.a = width;
        this.b = height;
        this.c = scaleX;
        this.d = scaleY;
        this.e = frameRate;
        this.f = bitRate;
    }
}
