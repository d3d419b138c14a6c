package vast2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import java.io.StringReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class VastAdParseTest {

    private static XmlPullParser at(String xml, String tag) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(xml));
        while (parser.next() != XmlPullParser.START_TAG || !tag.equals(parser.getName())) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) throw new AssertionError(tag);
        }
        return parser;
    }

    @Test
    public void inLineAdIsParsedWithMediaAndVerification() throws Exception {
        String xml = "<VAST version=\"4.1\"><Ad id=\"a1\"><InLine>"
                + "<AdSystem>x</AdSystem><Impression><![CDATA[ https://t/imp ]]></Impression>"
                + "<Impression></Impression><Error>https://t/err</Error>"
                + "<Creatives><Creative id=\"c1\"><Linear><Duration>00:00:15</Duration><MediaFiles>"
                + "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">https://m/low.mp4</MediaFile>"
                + "<MediaFile type=\"video/webm\" width=\"1280\" height=\"720\">https://m/hi.webm</MediaFile>"
                + "</MediaFiles></Linear></Creative><Creative><CompanionAds><Companion/></CompanionAds></Creative></Creatives>"
                + "<Extensions><Extension type=\"other\"><X/></Extension>"
                + "<Extension type=\"AdVerifications\"><AdVerifications><Verification vendor=\"v\">"
                + "<JavaScriptResource apiFramework=\"omid\">https://v/s.js</JavaScriptResource>"
                + "<VerificationParameters>p=1</VerificationParameters></Verification></AdVerifications></Extension>"
                + "</Extensions></InLine></Ad></VAST>";
        XmlPullParser parser = at(xml, "Ad");
        VastAd ad = new VastAd(parser);

        assertEquals(XmlPullParser.END_TAG, parser.getEventType());
        assertEquals("Ad", parser.getName());
        assertEquals("a1", ad.getAttribute("id"));
        VastAdContent content = ad.getContent();
        assertTrue(content instanceof VastInLine);
        // The empty Impression is dropped; the CDATA one is trimmed.
        assertEquals(List.of("https://t/imp"), content.getImpressionUrls());
        assertEquals(List.of("https://t/err"), content.getErrorUrls());
        assertEquals(2, content.getCreatives().size());
        VastCreative linear = (VastCreative) content.getCreatives().get(0);
        assertEquals("c1", linear.getAttribute("id"));
        assertEquals("00:00:15", linear.getDuration());
        assertEquals(2, linear.getMediaFiles().size());
        VastMediaFile media = linear.getMediaFiles().get(0);
        assertEquals("https://m/low.mp4", media.getUrl());
        assertEquals("video/mp4", media.getAttribute("type"));
        assertEquals("640", media.getAttribute("width"));
        assertTrue(((VastCreative) content.getCreatives().get(1)).getMediaFiles().isEmpty());
        // The "other" extension adds nothing.
        assertEquals(1, content.getExtensions().size());
        VastAdVerifications verifications = (VastAdVerifications) content.getExtensions().get(0);
        VastVerification verification = (VastVerification) verifications.getVerifications().get(0);
        assertEquals("v", verification.getAttribute("vendor"));
        assertEquals("https://v/s.js", verification.getJavaScriptResource().getUrl());
        assertEquals("omid", verification.getJavaScriptResource().getAttribute("apiFramework"));
        assertEquals("p=1", verification.getVerificationParameters());
    }

    @Test
    public void wrapperKeepsTagUriAndAppodealExtensionValues() throws Exception {
        String xml = "<Ad><Wrapper><VASTAdTagURI>https://w/next.xml</VASTAdTagURI>"
                + "<Extensions><Extension type=\"appodeal\"><CtaText>Go</CtaText></Extension></Extensions>"
                + "</Wrapper></Ad>";
        VastAd ad = new VastAd(at(xml, "Ad"));
        VastWrapper wrapper = (VastWrapper) ad.getContent();
        assertEquals("https://w/next.xml", wrapper.getAdTagUri());
        assertNull(wrapper.getImpressionUrls());
        assertNull(wrapper.getCreatives());
        assertEquals("Go", ((AppodealExtension) wrapper.getExtensions().get(0)).getValue("CtaText"));
    }

    @Test
    public void adWithoutContentKeepsNone() throws Exception {
        XmlPullParser parser = at("<Ad><Other><Deep/></Other></Ad>", "Ad");
        assertNull(new VastAd(parser).getContent());
        assertEquals("Ad", parser.getName());
    }

    @Test(expected = XmlPullParserException.class)
    public void parseCreativesWantsItsStartTag() throws Exception {
        VastAdContent.parseCreatives(at("<Ad><Creative/></Ad>", "Ad"));
    }
}
