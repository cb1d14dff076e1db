package video;

import player.PlayerImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** A video player plugin instance: its player and the sink its events go to. */
public class VideoPlayer {
    public final PlayerImpl player;
    public final EventSink eventSink;
    public boolean isInitialized;

    public VideoPlayer(PlayerImpl player, EventSink eventSink) {
        this.player = player;
        this.eventSink = eventSink;
    }

    /** Sends the buffered range, from 0 to the buffered position. */
    public void sendBufferingUpdate() {
        Map<String, Object> event = new HashMap<>();
        event.put("event", "bufferingUpdate");
        event.put("values", Arrays.asList(Arrays.asList(0L, player.getBufferedPosition())));
        eventSink.success(event);
    }

    public interface EventSink {
        void success(Object event);

        void error(String code, String message);
    }
}
