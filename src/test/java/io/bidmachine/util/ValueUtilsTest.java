package io.bidmachine.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the SDK's request and rendering code relies on to turn values into JSON, colours, URLs and visibility. */
@RunWith(RobolectricTestRunner.class)
public class ValueUtilsTest {

    @Test
    public void nestedMapsAndListsBecomeJsonWithoutNulls() throws Exception {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("w", 320);
        inner.put("gone", null);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("size", inner);
        map.put("list", Arrays.asList("a", null, 2));
        JSONObject json = (JSONObject) ValueUtilsKt.toJsonCompatible(map);
        assertEquals("{\"size\":{\"w\":320},\"list\":[\"a\",2]}", json.toString());
        assertEquals(2, ((JSONArray) json.get("list")).length());
    }

    @Test
    public void rgbaColourIsReorderedToArgb() {
        assertEquals(0x80FF0000, (int) ValueUtilsKt.parseArgbColorOrNull("#FF000080"));
        assertNull(ValueUtilsKt.parseArgbColorOrNull("not a colour"));
    }

    @Test
    public void onlyUrlsThatDoNotParseAreDecoded() {
        assertEquals("https://a.b/c?d=%20", ValueUtilsKt.decodeUrlIfNeeded("https://a.b/c?d=%20"));
        assertEquals("a b/c", ValueUtilsKt.decodeUrlIfNeeded("a%20b%2Fc"));
        assertEquals("50%", ValueUtilsKt.decodeUrlIfNeeded("50%"));
        assertNull(ValueUtilsKt.decodeUrlIfNeeded(""));
    }

    @Test
    public void hiddenShareOfARect() {
        assertEquals(0.5f, ValueUtilsKt.visibleAreaRatio(new Rect(0, 0, 10, 10), new Rect(5, 0, 20, 20)), 1e-6f);
        assertEquals(1f, ValueUtilsKt.visibleAreaRatio(new Rect(0, 0, 10, 10), new Rect(50, 50, 60, 60)), 1e-6f);
        assertEquals(0f, ValueUtilsKt.visibleAreaRatio(new Rect(0, 0, 0, 10), new Rect(0, 0, 5, 5)), 0f);
    }

    @Test
    public void schemelessEncodedLinkIsCorrected() {
        assertEquals("https://a.b/c", AppUtilsKt.parseUri("https%3A%2F%2Fa.b%2Fc").toString());
        assertEquals("/local/path", AppUtilsKt.parseUri("/local/path").toString());
    }
}
