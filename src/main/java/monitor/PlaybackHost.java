package monitor;

/** Hosts playback; needsRefresh asks it to reload. */
public class PlaybackHost {
    public boolean needsRefresh;
}
