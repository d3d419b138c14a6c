package vast2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A MediaFile of a Linear creative: its URL and the delivery, type, size and bitrate attributes.
 */
public class VastMediaFile extends VastElement {

    public static final String attributeNames[] = {
        "id", "delivery", "type", "width", "height", "bitrate"
    };
    private final String url;

    public VastMediaFile(XmlPullParser xmlPullParser)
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
