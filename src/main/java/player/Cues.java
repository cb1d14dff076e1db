package player;

/** A group of cues shown together. */
public class Cues {
}
