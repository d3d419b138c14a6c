/*
 * Represents an element whose only declared attribute is version, stored through
 * VastAdContent.setVersion and passed to VastElement unchanged.
 */
package vast2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastVersion extends VastElement {

    public static final String attributeNames[] = {
        "version"
    };

    public VastVersion(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );
    }

    @Override
    public final String[] getAttributeNames() {
        return attributeNames;
    }
}
