package audio;

/** An audio renderer; its events go out through the relay. */
public class AudioRendererBase {
    public final EventRelay eventRelay;

    public AudioRendererBase(EventRelay eventRelay) {
        this.eventRelay = eventRelay;
    }
}
