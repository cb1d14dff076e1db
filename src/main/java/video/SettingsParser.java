package video;

/** Settings read from a stream, handed on as one event. */
public class SettingsParser {
}
