package config;

/** App-wide switches. */
public final class AppConfig {
    /** When set, failures print their stack traces. */
    public static boolean isDebug;
}
