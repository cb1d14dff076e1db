package playback;

/**
 * Identifies a player.
 */
public class PlayerInfo {
}
