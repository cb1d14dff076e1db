package common;

/** A group of tracks of one type (audio, video, text...). */
public final class TrackGroup {
    public final int type;

    public TrackGroup(int type) {
        this.type = type;
    }
}
