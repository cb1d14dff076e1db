/*
 * Declares each player event as an abstract callback, covering playback state, timeline and
 * position, tracks, media details, audio, video and text. None has a default body, so a subclass
 * must implement all of them, even the ones it ignores.
 */
package player;

import audio.AudioMetadata;
import app.media.core.TrackGroupSet;
import dispatch.UpdateInfo;
import selection.TrackSelections;
import text.TextData;

import java.util.List;

/** Listener of a player's events; player is the player it listens to. */
public abstract class PlayerListener {
    /**
     * Not set by this class; it stays null until something assigns it.
     */
    public PlayerImpl player;

    public abstract void onCueUpdate(UpdateInfo update);

    public abstract void onRenderedFirstFrame();

    public abstract void onSeekProcessed();

    /**
     * The RenderException here is player.RenderException, the one that carries a cause, not
     * playback.RenderException.
     */
    public abstract void onVideoError(RenderException error);

    public abstract void onErrorChanged(RenderException error);

    public abstract void onMetadataChanged(AudioMetadata metadata);

    public abstract void onAudioSessionId(int audioSessionId);

    public abstract void onRendererReady(int renderer);

    public abstract void onEnabledChanged(boolean enabled);

    public abstract void onSkipSilenceChanged(int audioSessionId, boolean enabled);

    public abstract void onSizeChanged(int width, int height);

    public abstract void onVolumeChanged(float volume);

    public abstract void onTimelineChanged(Timeline timeline, int reason);

    public abstract void onPositionDiscontinuity(Commands reason);

    public abstract void onMediaDetailsChanged(MediaDetails details);

    public abstract void onTextData(TextData data);

    /**
     * onCuesList receives the cues as a plain list, while onCues receives them as one Cues group.
     */
    public abstract void onCuesList(List<?> cues);

    public abstract void onCues(Cues cueGroup);

    public abstract void onPlaybackParamsChanged(PlaybackParams playbackParameters);

    public abstract void onTrackSelection(TrackGroupSet trackGroups, TrackSelections trackSelections);

    public abstract void onShuffleChanged(boolean shuffleModeEnabled);

    public abstract void onRepeatModeChanged(int repeatMode, boolean enabled);

    public abstract void onBufferingState(int newState);

    public abstract void onStateChanged(int state);

    public abstract void onPlayWhenReadyChanged(int playWhenReady, boolean reason);

    public abstract void onIsLoadingChanged(boolean isLoading);

    public abstract void onTrackChanged(TrackList track);

    public abstract void onMediaItemTransition(PlayerPosition oldPosition, PlayerPosition newPosition, int reason);
}
