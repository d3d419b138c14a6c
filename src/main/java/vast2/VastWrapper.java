package vast2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The Wrapper content of an Ad: like InLine, plus the URI of the wrapped VAST document.
 */
public class VastWrapper extends VastAdContent {

    String adTagUri;

    public VastWrapper(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );
        VastInLine.parseContent( this, xmlPullParser, "Wrapper" );
    }

    public final String getAdTagUri() {
        return adTagUri;
    }
}
