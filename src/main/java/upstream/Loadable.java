package upstream;

import java.io.IOException;

/** A unit of loading, run on the loader's thread. */
public interface Loadable {
    void load() throws IOException;
}
