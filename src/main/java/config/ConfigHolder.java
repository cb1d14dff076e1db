package config;

/** Settings of the device-tracking client. */
public class ConfigHolder {
}
