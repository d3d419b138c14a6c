/*
 * Wraps any element by passing the parser to VastElement, adding no attribute names of its own.
 */
package vast2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastGenericElement extends VastElement
{

    public VastGenericElement( XmlPullParser xmlPullParser )
        throws IOException, XmlPullParserException {

        super( xmlPullParser );
    }
}
