/*
 * Holds the parsed parts shared by ad content: version, impression and error URLs, creatives and
 * extensions, along with static helpers that turn Creatives and Extensions blocks into lists. The
 * constructor only passes the parser to VastElement, so every field stays null until a setter or
 * adder fills it. The two helpers each need the parser on their block's start tag and leave it on
 * the matching end tag, checked with require.
 */
package vast2;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastAdContent extends VastElement {

    private         VastVersion version;
    /**
     * Raw lists; the URL lists hold Strings and are created lazily, so callers must expect null
     * when nothing was added.
     */
    private         List impressionUrls;
    private         List creatives;
    private         List errorUrls;
    private         List extensions;

    public VastAdContent(XmlPullParser xmlPullParser)
        throws IOException, XmlPullParserException {

        super( xmlPullParser );
    }

    /**
     * Collects a VastCreative for each Creative child in document order; other children go to
     * skip, and an empty block yields an empty list, never null.
     */
    public static ArrayList parseCreatives( XmlPullParser xmlPullParser )
        throws IOException, XmlPullParserException {

        xmlPullParser.require( 2 , null , "Creatives" );
        ArrayList answer = new ArrayList();

        while ( xmlPullParser.next() != 3 ) {

            if ( xmlPullParser.getEventType() != 2 ) {
                continue;
            }

            if ( matches( xmlPullParser.getName() , "Creative" ) ) {
                answer.add( new VastCreative( xmlPullParser ) );
            } else {
                skip( xmlPullParser );
            }
        }

        xmlPullParser.require( 3 , null , "Creatives" );
        return answer;
    }

    /**
     * Builds one entry per Extension whose type is recognised. For example, an appodeal extension
     * followed by one of an unknown type gives a one-element list.
     */
    public static ArrayList parseExtensions( XmlPullParser xmlPullParser )
        throws IOException, XmlPullParserException {

        xmlPullParser.require( 2 , null , "Extensions" );
        ArrayList answer = new ArrayList();

        while ( xmlPullParser.next() != 3 ) {
            // Reset on each pass so an unrecognised Extension adds nothing to the list.
            VastExtension vastExtension = null;

            if ( xmlPullParser.getEventType() != 2 ) {
                continue;
            }

            if ( matches( xmlPullParser.getName() , "Extension" ) ) {
                xmlPullParser.require( 2 , null , "Extension" );
                // A throwaway VastExtension is built on the same start tag only to read the type
                // attribute before choosing the concrete class.
                String type = new VastExtension( xmlPullParser ).getAttribute( "type" );
                if ( matches( type , "appodeal" ) ) {
                    vastExtension = new AppodealExtension( xmlPullParser );
                } else if ( matches( type , "AdVerifications" ) ) {

                    // For the AdVerifications type, the Extension's children are scanned here; if
                    // several AdVerifications children appear, only the last one is kept.
                    while ( xmlPullParser.next() != 3 ) {
                        if ( xmlPullParser.getEventType() != 2 ) {
                            continue;
                        }

                        if ( matches( xmlPullParser.getName() , "AdVerifications" ) ) {
                            vastExtension = new VastAdVerifications(xmlPullParser);
                        } else {
                            skip( xmlPullParser );
                        }
                    }
                } else {
                    skip( xmlPullParser );
                }
                // Each branch must leave the parser on this Extension's end tag before the outer
                // loop continues.
                xmlPullParser.require( 3 , null , "Extension" );

                if ( vastExtension != null ) {
                    answer.add( vastExtension );
                }
            } else {
                skip( xmlPullParser );
            }
        }

        xmlPullParser.require( 3 , null , "Extensions" );
        return answer;
    }

    /**
     * Null and empty strings are ignored (TextUtils.isEmpty), so the list only exists once a
     * non-empty URL has been added.
     */
    public final void addImpressionUrl( String url ) {

        if ( TextUtils.isEmpty( url ) ) {
            return;
        }

        if ( impressionUrls == null ) {
            impressionUrls = new ArrayList();
        }
        impressionUrls.add( url );
    }

    /**
     * Stores the given list reference as is; the extensions setter does the same.
     */
    public final void setCreatives(ArrayList arraylist) {
        creatives = arraylist;
    }

    public final void setVersion(VastVersion version) {
        this.version = version;
    }

    public final void setExtensions(ArrayList arraylist) {
        extensions = arraylist;
    }

    /**
     * Same rule as addImpressionUrl: empty input is dropped and the list is created on first use.
     */
    public final void addErrorUrl(String errorUrl) {

        if ( TextUtils.isEmpty( errorUrl ) ) {
            return;
        }

        if ( errorUrls == null ) {
            errorUrls = new ArrayList();
        }
        errorUrls.add( errorUrl );
    }

    public final List getImpressionUrls() {
        return impressionUrls;
    }

    public final List getExtensions() {
        return extensions;
    }

    public final List getCreatives() {
        return creatives;
    }

    public final List getErrorUrls() {
        return errorUrls;
    }
}
