package upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import app.media.core.LoadInfo;

/** Loads a URI and parses it into result; type is the kind of data loaded. */
public final class ManifestLoadable implements Loadable {
    /** Turns the loaded data into the result. */
    public interface Parser {
        Object parse(Uri uri, InputStream in) throws IOException;
    }

    public final long taskId = LoadInfo.idSource.getAndIncrement();
    public final DataSourceFactory dataSource;
    public final DataSpec dataSpec;
    public final int type;
    public final Parser parser;
    public volatile Object result;

    public ManifestLoadable(DataSourceFactory dataSource, Uri uri, int type, Parser parser) {
        this.dataSource = dataSource;
        this.dataSpec = new DataSpec(uri);
        this.type = type;
        this.parser = parser;
    }

    @Override
    public void load() throws IOException {
        try (InputStream in = dataSource.open(dataSpec)) {
            result = parser.parse(dataSource.lastOpenedUri, in);
        }
    }
}
