package rtsp;

import builders.MultiBuilder;

import java.util.Map;

/** RTSP headers: each header name with its values, in the order they were added. */
public class SettingsParser {
    private static final String[] STANDARD_NAMES = {"Accept", "Accept-Encoding", "Accept-Language", "Allow",
        "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection", "Content-Base",
        "Content-Encoding", "Content-Language", "Content-Length", "Content-Location", "Content-Type", "CSeq",
        "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info",
        "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via",
        "WWW-Authenticate"};

    public final Map<?, ?> headers;

    public SettingsParser(app.media3.MultiAdapter owner) {
        MultiBuilder builder = (MultiBuilder) owner.getTarget();
        this.headers = builder.target == null ? Map.of() : (Map<?, ?>) builder.target;
    }

    /** The standard spelling of a header name, matched without case; other names are kept. */
    public static String normalizeName(String name) {
        for (String standard : STANDARD_NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
