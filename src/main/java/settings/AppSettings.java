package settings;

/** The settings fetched for the app at start-up. */
public class AppSettings {
}
