package config;

/**
 * The picker's capture settings: the camera file name and where it goes, and the capture mode.
 */
public class CaptureConfig {
    public static WindowAnimationStyle activityAnimations = new WindowAnimationStyle();

    public String cameraFileName;
    public boolean keepFileName;
    public String outputPath;
    public String mediaType;
    public String videoFormat;
    public String imageFormat;
    // 257 photos only, 258 videos only, 259 both.
    public int captureMode = 259;
}
