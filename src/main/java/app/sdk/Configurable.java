package app.sdk;

/** Picks ID3 frames by the major version and the four id characters. */
public interface Configurable {
    boolean matchesTag(int majorVersion, int id0, int id1, int id2, int id3);
}
