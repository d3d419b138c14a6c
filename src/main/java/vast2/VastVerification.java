/*
 * Parses one Verification element, keeping the vendor attribute name, a JavaScriptResource child
 * and the text of a VerificationParameters child; any other child goes to skip. The parser must
 * start on the Verification start tag and ends on its end tag.
 */
package vast2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastVerification extends VastElement {

    public static final String attributeNames[] = {
        "vendor"
    };
    private         VastJavaScriptResource javaScriptResource;
    private         String verificationParameters;

    public VastVerification(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );

        xmlPullParser.require( 2 , null , "Verification" );

        while ( xmlPullParser.next() != 3 ) {

            if ( xmlPullParser.getEventType() != 2 ) {
                continue;
            }

            String name = xmlPullParser.getName();

            // The continue moves straight to the next event once the resource has consumed its
            // element; a repeated JavaScriptResource replaces the earlier one.
            if ( matches( name , "JavaScriptResource" ) ) {
                javaScriptResource = new VastJavaScriptResource( xmlPullParser );
                continue;
            }

            if ( matches( name , "VerificationParameters" ) ) {
                // readText takes the element's text; if the tag appears more than once, the last
                // value wins, and it stays null when the tag is absent.
                verificationParameters = readText( xmlPullParser );
            } else {
                skip( xmlPullParser );
            }
        }

        xmlPullParser.require( 3 , null , "Verification" );
    }

    public final VastJavaScriptResource getJavaScriptResource() {
        return javaScriptResource;
    }

    public final String getVerificationParameters() {
        return verificationParameters;
    }

    @Override
    public final String[] getAttributeNames() {
        return attributeNames;
    }
}
