package drm;

import android.os.Looper;

import dispatch.Dispatcher;
import formats.TrackFormat;
import playback.PlayerInfo;
import support.Loader;

/**
 * Manages the DRM sessions of a player's tracks.
 */
public interface SessionManager {
    /** 0 when the format needs no DRM, otherwise the crypto type it needs. */
    int getTrackSupport(TrackFormat format);

    SessionReference createRenderer(Dispatcher dispatcher, TrackFormat format);

    Loader acquireSession(Dispatcher dispatcher, TrackFormat format);

    void setPlayer(Looper playbackLooper, PlayerInfo player);

    void prepare();

    void release();
}
