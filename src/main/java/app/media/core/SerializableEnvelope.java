package app.media.core;

/** Receives requests from a loader that wants to keep loading. */
public interface SerializableEnvelope {
    void onContinueLoadingRequested(Period source);
}
