package loaders;

import android.net.Uri;

import streams.ContentStreamOpener;

/** Makes the fetcher of a content URI. */
public interface ChannelListener {
    ContentStreamOpener buildFetcher(Uri uri);
}
