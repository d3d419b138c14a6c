package vast2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The Extension of type appodeal: the text of each child element by its name. Leaves the parser on
 * the Extension's end tag.
 */
public class AppodealExtension extends VastExtension {

    private final Map<String, String> values = new HashMap<>();

    public AppodealExtension(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );

        while ( xmlPullParser.next() != 3 ) {
            if ( xmlPullParser.getEventType() == 2 ) {
                String name = xmlPullParser.getName();
                values.put( name, readText( xmlPullParser ) );
            }
        }
    }

    public final String getValue(String name) {
        return values.get( name );
    }
}
