package parser;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream a loaded resource is read from. */
public class DataStream extends FilterInputStream {
    public DataStream(InputStream in) {
        super(in);
    }
}
