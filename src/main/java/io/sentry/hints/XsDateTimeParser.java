/*
 * Reads one line of UTF-8 text from a loaded stream and returns what AndroidUtil.parseDateTime
 * makes of it, trimmed.
 */
package io.sentry.hints;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import upstream.ManifestLoadable;
import util.AndroidUtil;

/** Reads an xs:dateTime server time, as milliseconds since the epoch. */
public final class XsDateTimeParser implements ManifestLoadable.Parser {
    @Override
    public Object parse(Uri uri, InputStream in) throws IOException {
        // Only the first line is read; any further lines are ignored.
        String line = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
        return AndroidUtil.parseDateTime(String.valueOf(line).trim());
    }
}
