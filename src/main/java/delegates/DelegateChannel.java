package delegates;

import app.compat.TaggedDelegate;
import loaders.ChannelResult;

/** A loader that hands its work to delegate. */
public final class DelegateChannel implements ChannelResult {
    public final TaggedDelegate delegate;

    public DelegateChannel(TaggedDelegate delegate) {
        this.delegate = delegate;
    }
}
