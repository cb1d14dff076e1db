package config;

/**
 * Animation resources of the picker's screens.
 */
public class WindowAnimationStyle {
    public int exitAnimation;
}
