/* Stand-in for a bundled VAST parser internal (machine-made name); called members only. */
package vast;

import org.xmlpull.v1.XmlPullParser;

/** A VAST document: its version, read from the parser standing on the VAST tag. */
public final class VastDocument {
    public final String version;

    public VastDocument(XmlPullParser parser) {
        version = parser.getAttributeValue(null, "version");
    }
}
