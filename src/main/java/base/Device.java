package base;

/**
 * A device a plugin can work with.
 */
public class Device {
}
