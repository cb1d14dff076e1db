package links;

import android.net.Uri;

import java.util.List;

/** A built short dynamic link, its preview link and any warnings. */
public class ShortLinkResult {
    public final Uri shortLink;
    public final Uri previewLink;
    public final List<LinkWarning> warnings;

    public ShortLinkResult(Uri shortLink, Uri previewLink, List<LinkWarning> warnings) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
        this.warnings = warnings;
    }
}
