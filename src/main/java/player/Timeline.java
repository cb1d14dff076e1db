package player;

/** The structure of the media being played. */
public class Timeline {
}
