package player;

/** Metadata of a media item. */
public class MediaDetails {
}
