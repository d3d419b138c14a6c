/*
 * Base for ad extensions that declares only the type attribute, which parseExtensions reads to
 * choose the concrete extension class.
 */
package vast2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastExtension extends VastElement {

    public static final String attributeNames[] = {
        "type"
    };

    public VastExtension(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );
    }

    @Override
    public final String[] getAttributeNames() {
        return attributeNames;
    }
}
