package videoevents;

import player.PlayerListener;

/** Delivers a video renderer's events to the player's listener. */
public class VideoEventDispatcher {
    public final PlayerListener listener;

    public VideoEventDispatcher(PlayerListener listener) {
        this.listener = listener;
    }
}
