package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Reader;

/** Reads numbers of a JSON stream. A number that does not parse is left for the next read. */
public class JsonNumberReader {
    private final Reader in;
    private String peeked;

    public JsonNumberReader(Reader in) {
        this.in = in;
    }

    /** The next token: text up to a comma, bracket, brace or whitespace. */
    private String peek() throws IOException {
        if (peeked == null) {
            StringBuilder token = new StringBuilder();
            for (int c; (c = in.read()) != -1; ) {
                if (",]}".indexOf(c) >= 0 || Character.isWhitespace(c)) {
                    if (token.length() > 0) {
                        break;
                    }
                } else {
                    token.append((char) c);
                }
            }
            if (token.length() == 0) {
                throw new IOException("End of input");
            }
            peeked = token.toString();
        }
        return peeked;
    }

    public int nextInt() throws IOException {
        int value = Integer.parseInt(peek());
        peeked = null;
        return value;
    }

    public double nextDouble() throws IOException {
        double value = Double.parseDouble(peek());
        peeked = null;
        return value;
    }

    public long nextLong() throws IOException {
        long value = Long.parseLong(peek());
        peeked = null;
        return value;
    }
}
