package K3;

import java.io.FilterInputStream;
import java.io.InputStream;

/** A stream opened from a content uri. */
public class b_2 extends FilterInputStream {
    public b_2(InputStream in) {
        super(in);
    }
}
