package vast2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A verification script: its URL and the apiFramework / browserOptional attributes.
 */
public class VastJavaScriptResource extends VastElement {

    public static final String attributeNames[] = {
        "apiFramework", "browserOptional"
    };
    private final String url;

    public VastJavaScriptResource(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );
        url = readText( xmlPullParser );
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public final String[] getAttributeNames() {
        return attributeNames;
    }
}
