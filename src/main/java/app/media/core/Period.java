package app.media.core;

import playback.SeekOptions;
import selection.TrackSelection;

/** A period of media. */
public interface Period extends SequencedLoader {
    /** Throws the error that keeps the period from being prepared, if any. */
    void maybeThrowPrepareError();

    /**
     * Applies the given track selections to the period's streams.
     *
     * @param selections The selected tracks.
     * @param mayRetainStreamFlags Whether each existing stream may be kept.
     * @param streams The sample streams, updated to reflect the selections.
     * @param streamResetFlags Updated to flag streams that were reset.
     * @param positionUs The current playback position.
     * @return The position, in microseconds, at which playback will start.
     */
    long selectTracks(
        TrackSelection[] selections,
        boolean[] mayRetainStreamFlags,
        SampleInput[] streams,
        boolean[] streamResetFlags,
        long positionUs);

    /** Returns the position up to which data is buffered, in microseconds. */
    long getBufferedPositionUs();

    /** Returns the track groups exposed by this period. */
    TrackGroupSet getTrackGroups();

    /**
     * Attempts to seek to the specified position in microseconds.
     *
     * @param positionUs The seek position in microseconds.
     * @return The position in microseconds that was actually sought to.
     */
    long seekToUs(long positionUs);

    /** Returns the seek position for {@code positionUs} under the given options. */
    long seekWithOptions(long positionUs, SeekOptions options);

    /** Discards buffered media up to the specified position. */
    void discardBuffer(long positionUs);

    /**
     * Prepares this period. {@link PeriodCallback#onPeriodReady} is called when preparation completes.
     *
     * @param callback A callback to receive updates from the period.
     * @param positionUs The position at which playback should start.
     */
    void prepare(PeriodCallback callback, long positionUs);
}
