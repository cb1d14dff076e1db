package videoevents;

/** Told of video renderer events. */
public interface VideoListener {
    void onVideoSizeChanged(VideoDetails size);

    void onVideoDisabled();

    void onVideoInputFormatChanged();
}
