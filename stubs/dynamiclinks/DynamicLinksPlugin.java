// Stand-in for the firebase_dynamic_links Flutter plugin (FlutterFirebaseDynamicLinksPlugin).
package dynamiclinks;

import linkbuilder.LinkBuilder;

import java.util.Map;

/** Flutter plugin of Dynamic Links. */
public class DynamicLinksPlugin {
    /** A builder with the link and its domain prefix from the call's arguments. */
    public static LinkBuilder createBuilder(Map<String, Object> arguments) {
        LinkBuilder builder = new LinkBuilder();
        builder.parameters.putString("domainUriPrefix", (String) arguments.get("uriPrefix"));
        builder.parameters.putString("link", (String) arguments.get("link"));
        return builder;
    }
}
