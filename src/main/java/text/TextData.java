package text;

/** Text output of a renderer. */
public class TextData {
}
