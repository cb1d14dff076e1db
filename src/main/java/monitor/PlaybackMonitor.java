package monitor;

/** Times playback; owner.parent is the host told when a refresh is due. */
public class PlaybackMonitor {
    public long elapsedMs;
    public final Owner owner;

    public PlaybackMonitor(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        public Object parent;
    }
}
