/*
 * Parses an AdVerifications element into a list with one VastVerification per Verification child,
 * in document order, handing other children to skip. The parser must start on the AdVerifications
 * start tag and finishes on its end tag.
 */
package vast2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastAdVerifications extends VastExtension {

    /**
     * Created eagerly and never reassigned, so the getter returns an empty list rather than null
     * when there are no Verification children.
     */
    private final List verifications = new ArrayList();

    public VastAdVerifications(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );

        xmlPullParser.require( 2 , null , "AdVerifications" );

        while ( xmlPullParser.next() != 3 ) {

            if ( xmlPullParser.getEventType() != 2 ) {
                continue;
            }

            if ( matches( xmlPullParser.getName() , "Verification" ) ) {
                verifications.add( new VastVerification( xmlPullParser ) );
            } else {
                skip( xmlPullParser );
            }
        }

        xmlPullParser.require( 3 , null , "AdVerifications" );
    }

    public final List getVerifications() {
        return verifications;
    }
}
