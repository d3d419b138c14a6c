package vast2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Base of the VAST document elements: keeps the attributes named by getAttributeNames that the start
 * tag under the parser carries. The constructor does not move the parser.
 */
public class VastElement {

    private final Map<String, String> attributes = new HashMap<>();

    public VastElement(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        String[] names = getAttributeNames();
        if (names != null) {
            for (String name : names) {
                String value = xmlPullParser.getAttributeValue(null, name);
                if (value != null) {
                    attributes.put(name, value);
                }
            }
        }
    }

    public String[] getAttributeNames() {
        return null;
    }

    public final String getAttribute(String name) {
        return attributes.get(name);
    }

    /** Tag and attribute values are compared ignoring case; null matches nothing. */
    public static boolean matches(String name, String expected) {
        return name != null && name.equalsIgnoreCase(expected);
    }

    /** Skips the element whose start tag is under the parser, leaving it on the matching end tag. */
    public static void skip(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (xmlPullParser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_DOCUMENT:
                    throw new XmlPullParserException("Unexpected end of document");
                default:
                    break;
            }
        }
    }

    /** Reads the text of the element under the parser, trimmed, leaving it on the end tag. */
    public static String readText(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        StringBuilder text = new StringBuilder();
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            int type = xmlPullParser.getEventType();
            if (type == XmlPullParser.TEXT || type == XmlPullParser.CDSECT) {
                text.append(xmlPullParser.getText());
            } else if (type == XmlPullParser.START_TAG) {
                skip(xmlPullParser);
            } else if (type == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document");
            }
        }
        return text.toString().trim();
    }
}
