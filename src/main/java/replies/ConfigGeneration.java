package replies;

/**
 * A settings message sent to the Dart side, identified by its generation number until it is
 * acknowledged.
 */
public final class ConfigGeneration {
    public final int number;

    public ConfigGeneration(int number) {
        this.number = number;
    }
}
