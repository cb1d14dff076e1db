package player;

/** A playback position in a timeline. */
public class PlayerPosition {
}
