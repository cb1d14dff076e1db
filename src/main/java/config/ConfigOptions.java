package config;

/**
 * Options a plugin is configured with.
 */
public class ConfigOptions {
}
