package player;

/** A player session whose state is reloaded on refresh. */
public interface PlayerSession {
    void refresh();
}
