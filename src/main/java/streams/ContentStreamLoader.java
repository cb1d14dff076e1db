/*
 * Opens the content URI through the given ContentResolver on every call to open. open reads the
 * same URI whatever the kind is.
 */
package streams;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

/** Fetches a content URI through the resolver; kind 0 reads it as a stream. */
public final class ContentStreamLoader implements ContentStreamOpener {
    private final ContentResolver resolver;
    private final Uri uri;
    public final int kind;

    public ContentStreamLoader(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public InputStream open() throws FileNotFoundException {
        InputStream in = resolver.openInputStream(uri);
        // The resolver can return null instead of throwing. This turns a null into a
        // FileNotFoundException naming the URI, so callers get either a stream or an exception,
        // never null.
        if (in == null) {
            throw new FileNotFoundException("InputStream is null for " + uri);
        }
        return in;
    }
}
