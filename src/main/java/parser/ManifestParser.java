package parser;

import android.net.Uri;

import java.io.IOException;

/** Parses a loaded manifest from its stream. */
public interface ManifestParser {
    Object fetchWithFilters(Uri uri, DataStream stream) throws IOException;
}
