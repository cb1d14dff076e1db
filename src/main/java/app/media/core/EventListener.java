package app.media.core;

import model.SourceEvent;

/** Receives events from a {@link Source}. */
public interface EventListener {
    /**
     * Invoked when a new event is emitted.
     *
     * @param player The source that the event is for.
     * @param event The emitted event.
     */
    void onEvent(Source player, SourceEvent event);
}
