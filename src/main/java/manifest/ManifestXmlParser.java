/*
 * Reads a Manifest from the first start tag of a SmoothStreaming document, which must be
 * SmoothStreamingMedia. Attributes are read as longs, with defaults only for TimeScale and
 * Duration, and every problem surfaces as XmlPullParserException.
 */
package manifest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Parses the SmoothStreamingMedia root element of a manifest. */
public class ManifestXmlParser {
    public final String baseUri;

    public ManifestXmlParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Skips events until the first start tag; reaching the document end first means there is
        // no root element.
        while (parser.getEventType() != XmlPullParser.START_TAG) {
            if (parser.next() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("No SmoothStreamingMedia element");
            }
        }
        if (!"SmoothStreamingMedia".equals(parser.getName())) {
            throw new XmlPullParserException("Unexpected element: " + parser.getName());
        }
        long timescale = parseLong(parser, "TimeScale", "10000000");
        long duration = parseLong(parser, "Duration", "0");
        // Duration is in timescale units, e.g. Duration 20000000 at the default TimeScale 10000000
        // gives 2000000 us; an absent IsLive parses as false.
        return new Manifest((int) parseLong(parser, "MajorVersion", null), (int) parseLong(parser, "MinorVersion", null),
                duration * 1000000L / timescale, Boolean.parseBoolean(parser.getAttributeValue(null, "IsLive")));
    }

    // A required attribute has no default; it is missing when absent.
    private static long parseLong(XmlPullParser parser, String name, String defaultValue) throws XmlPullParserException {
        String value = parser.getAttributeValue(null, name);
        // Only an absent required attribute throws here; an unparsable value is reported by the
        // catch below.
        if (value == null && defaultValue == null) {
            throw new XmlPullParserException("Missing required field: " + name);
        }
        try {
            return Long.parseLong(value == null ? defaultValue : value);
        } catch (NumberFormatException e) {
            throw new XmlPullParserException("Bad " + name + ": " + value);
        }
    }
}
