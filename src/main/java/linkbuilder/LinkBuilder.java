// Stand-in for the Firebase Dynamic Links server (buildShortLink): the long link serves as the short one.
package linkbuilder;

import android.net.Uri;
import android.os.Bundle;

import capture.CaptureNode;
import links.LinkWarning;
import links.ShortLinkResult;
import M6.CompletableTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Two merged roles: a dynamic-link builder (parameters, buildShortLink) and a surface processor node
 * that sends its input to its outputs (applyEntry).
 */
public class LinkBuilder {
    public final Bundle parameters = new Bundle();
    /** Output edges by their output config, once the input was sent to them. */
    public final Map<Object, CaptureNode> outputs = new HashMap<>();

    /**
     * Builds the link locally, as no link service is reachable: the long link itself ("dynamicLink",
     * else domainUriPrefix with "?link=") serves as the short link, and its preview adds "d=1".
     * suffix 2 asks for a short and 1 for an unguessable path; a local link has neither.
     */
    public CompletableTask buildShortLink(int suffix) {
        CompletableTask task = new CompletableTask();
        Uri link = parameters.getParcelable("dynamicLink");
        String prefix = parameters.getString("domainUriPrefix");
        if (link == null && (prefix == null || parameters.getString("link") == null)) {
            task.setException(new IllegalArgumentException("Missing domainUriPrefix or link"));
            return task;
        }
        if (link == null) {
            link = Uri.parse(prefix).buildUpon().appendQueryParameter("link", parameters.getString("link")).build();
        }
        Uri preview = link.buildUpon().appendQueryParameter("d", "1").build();
        task.setResult(new ShortLinkResult(link, preview, new ArrayList<LinkWarning>()));
        return task;
    }

    /** Sends the input edge to the output edge of one entry again. */
    public void applyEntry(CaptureNode input, Map.Entry entry) {
        CaptureNode output = (CaptureNode) entry.getValue();
        output.input = input;
        outputs.put(entry.getKey(), output);
    }
}
