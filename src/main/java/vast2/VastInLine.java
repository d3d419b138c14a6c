package vast2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The InLine content of an Ad: impressions, errors, creatives and extensions.
 */
public class VastInLine extends VastAdContent {

    public VastInLine(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );
        parseContent( this, xmlPullParser, "InLine" );
    }

    /** Reads the children shared by InLine and Wrapper; the Wrapper's ad tag URI goes to wrapper. */
    static void parseContent( VastAdContent content, XmlPullParser xmlPullParser, String tag )
        throws IOException, XmlPullParserException {

        xmlPullParser.require( 2 , null , tag );

        while ( xmlPullParser.next() != 3 ) {

            if ( xmlPullParser.getEventType() != 2 ) {
                continue;
            }

            String name = xmlPullParser.getName();

            if ( matches( name , "Impression" ) ) {
                content.addImpressionUrl( readText( xmlPullParser ) );
            } else if ( matches( name , "Error" ) ) {
                content.addErrorUrl( readText( xmlPullParser ) );
            } else if ( matches( name , "Creatives" ) ) {
                content.setCreatives( parseCreatives( xmlPullParser ) );
            } else if ( matches( name , "Extensions" ) ) {
                content.setExtensions( parseExtensions( xmlPullParser ) );
            } else if ( content instanceof VastWrapper && matches( name , "VASTAdTagURI" ) ) {
                ( (VastWrapper) content ).adTagUri = readText( xmlPullParser );
            } else {
                skip( xmlPullParser );
            }
        }

        xmlPullParser.require( 3 , null , tag );
    }
}
