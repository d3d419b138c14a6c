package com.appodeal.ads.utils.campaign_frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Frequency records keep the 20 newest timestamps of the last 30 days; a record left empty goes. */
@RunWith(RobolectricTestRunner.class)
public class CampaignFrequencyTest
{
    @Test
    public void trimmingDropsOldAndSurplusTimestampsAndEmptyRecords() throws Exception
    {
        long now = System.currentTimeMillis() / 60_000;
        JSONArray recent = new JSONArray();
        for (int i = 0; i < 25; i++) recent.put((int) now - i);
        JSONObject frequencies = new JSONObject()
                .put("c1", new JSONObject().put("imp", recent).put("click", new JSONArray().put((int) now - 50_000)).toString())
                .put("c2", new JSONObject().put("imp", new JSONArray().put((int) now - 44_000)).toString());

        CampaignFrequencyRule.trimOldTimestamps(frequencies);

        JSONObject c1 = frequencies.getJSONObject("c1");
        assertEquals(20, c1.getJSONArray("imp").length());
        assertEquals((int) now - 19, c1.getJSONArray("imp").getInt(0));
        assertFalse(c1.has("click"));
        assertFalse(frequencies.has("c2"));
        assertNull(new CampaignFrequency("c3").getFrequency());
    }
}
