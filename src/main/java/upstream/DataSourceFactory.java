package upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** Opens the data of a DataSpec by URL; lastOpenedUri is where the last open ended after redirects. */
public class DataSourceFactory {
    public volatile Uri lastOpenedUri;

    public InputStream open(DataSpec dataSpec) throws IOException {
        URLConnection connection = new URL(dataSpec.uri.toString()).openConnection();
        if (connection instanceof HttpURLConnection) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code < 200 || code > 299) {
                throw new HttpStatusError(code);
            }
        }
        InputStream in = connection.getInputStream();
        lastOpenedUri = Uri.parse(connection.getURL().toString());
        return in;
    }
}
