package K3;

import java.io.FilterInputStream;
import java.io.InputStream;

/** A stream opened from a content uri. */
public class ContentUriInputStream extends FilterInputStream {
    public ContentUriInputStream(InputStream in) {
        super(in);
    }
}
