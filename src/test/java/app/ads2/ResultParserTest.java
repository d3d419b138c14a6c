package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A click message from the ad's web view becomes the URL to open and whether to close the ad. */
@RunWith(RobolectricTestRunner.class)
public class ResultParserTest {

    @Test
    public void clickMessageGivesUrlAndDismissFlag() throws Exception {
        DismissibleUrl url = ResultParser.parse(
                new JSONObject("{\"url\":\"https://example.invalid/landing\",\"shouldDismiss\":true}"));
        assertEquals("https://example.invalid/landing", url.getUrl());
        assertEquals(Boolean.TRUE, url.getShouldDismiss());
    }

    @Test
    public void missingFieldsGiveEmptyUrlAndNoFlag() throws Exception {
        DismissibleUrl url = ResultParser.parse(new JSONObject("{}"));
        assertEquals("", url.getUrl());
        assertNull(url.getShouldDismiss());
    }

    @Test
    public void flagThatIsNoBooleanIsLeftUnset() throws Exception {
        DismissibleUrl url = ResultParser.parse(new JSONObject("{\"url\":\"u\",\"shouldDismiss\":\"later\"}"));
        assertEquals("u", url.getUrl());
        assertNull(url.getShouldDismiss());
    }

    @Test
    public void noMessageGivesEmptyUrl() {
        DismissibleUrl url = ResultParser.parse(null);
        assertEquals("", url.getUrl());
        assertNull(url.getShouldDismiss());
    }
}
