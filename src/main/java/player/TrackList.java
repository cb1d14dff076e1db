package player;

/** The tracks of the current media. */
public class TrackList {
}
