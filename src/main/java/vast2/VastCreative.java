package vast2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A Creative of an Ad: for a Linear creative, its Duration text and its MediaFiles. Other creative
 * kinds are skipped.
 */
public class VastCreative extends VastElement {

    public static final String attributeNames[] = {
        "id", "sequence", "adId"
    };
    private final List<VastMediaFile> mediaFiles = new ArrayList<>();
    private String duration;

    public VastCreative(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );

        xmlPullParser.require( 2 , null , "Creative" );

        while ( xmlPullParser.next() != 3 ) {
            if ( xmlPullParser.getEventType() != 2 ) {
                continue;
            }
            if ( matches( xmlPullParser.getName() , "Linear" ) ) {
                parseLinear( xmlPullParser );
            } else {
                skip( xmlPullParser );
            }
        }

        xmlPullParser.require( 3 , null , "Creative" );
    }

    private void parseLinear( XmlPullParser xmlPullParser )
        throws IOException, XmlPullParserException {

        while ( xmlPullParser.next() != 3 ) {
            if ( xmlPullParser.getEventType() != 2 ) {
                continue;
            }
            String name = xmlPullParser.getName();
            if ( matches( name , "Duration" ) ) {
                duration = readText( xmlPullParser );
            } else if ( matches( name , "MediaFiles" ) ) {
                while ( xmlPullParser.next() != 3 ) {
                    if ( xmlPullParser.getEventType() != 2 ) {
                        continue;
                    }
                    if ( matches( xmlPullParser.getName() , "MediaFile" ) ) {
                        mediaFiles.add( new VastMediaFile( xmlPullParser ) );
                    } else {
                        skip( xmlPullParser );
                    }
                }
            } else {
                skip( xmlPullParser );
            }
        }
    }

    public final String getDuration() {
        return duration;
    }

    public final List<VastMediaFile> getMediaFiles() {
        return mediaFiles;
    }

    @Override
    public final String[] getAttributeNames() {
        return attributeNames;
    }
}
