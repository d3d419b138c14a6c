/*
 * Parses one Ad element from a pull parser that must sit on its start tag, keeping an InLine or
 * Wrapper child as the ad's content and handing every other child element to skip; the closing
 * require checks that the parser ends on the Ad end tag.
 */
package vast2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastAd extends VastElement {

    public static final String attributeNames[] = {
        "id"
    };
    private VastAdContent content;

    public VastAd(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );

        xmlPullParser.require( 2, null, "Ad" );

        // Event 3 is END_TAG and 2 is START_TAG, so the loop runs until the Ad's own end tag and
        // ignores text and other events.
        while ( xmlPullParser.next() != 3 ) {

            if ( xmlPullParser.getEventType() != 2 ) {
                continue;
            }

            String name = xmlPullParser.getName();

            // If several InLine or Wrapper children appear, each one replaces the last, so only
            // the final one is kept.
            if ( matches( name , "InLine" ) ) {
                content = new VastInLine( xmlPullParser );
            } else if ( matches( name , "Wrapper" ) ) {
                content = new VastWrapper( xmlPullParser );
            } else {
                skip( xmlPullParser );
            }
        }

        xmlPullParser.require( 3, null, "Ad" );
    }

    /**
     * Null when the Ad had neither an InLine nor a Wrapper child.
     */
    public final VastAdContent getContent() {
        return content;
    }

    @Override
    public final String[] getAttributeNames() {
        return attributeNames;
    }
}
