package player;

/** Speed and pitch of playback. */
public class PlaybackParams {
}
