package selection;

/** A selection of tracks from one track group. */
public interface TrackSelection {}
