package pigeon;

/**
 * Registry of the objects a generated host API shares with the Dart side.
 */
public class PigeonRegistrar {
}
