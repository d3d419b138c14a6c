package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Consent values written to the preferences reach the SDK's consent holder through its listener. */
@RunWith(RobolectricTestRunner.class)
public class FilterHostTest {

    @Test
    public void consentChangesAreReadThroughTheListener() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("consent_test", Context.MODE_PRIVATE);
        FilterHost host = new FilterHost();
        prefs.registerOnSharedPreferenceChangeListener(host.consentObserver);

        prefs.edit().putString("IABConsent_SubjectToGDPR", "0").commit();
        prefs.edit().putInt("IABTCF_gdprApplies", 1).commit();
        prefs.edit().putString("IABGPP_GppSID", "2__x_7").commit();

        assertFalse(host.subjectToGdpr);
        assertTrue(host.gdprApplies);
        assertEquals(Arrays.asList(2, 7), host.gppSids);

        prefs.edit().putInt("IABTCF_gdprApplies", 5).commit();
        prefs.edit().putString("IABGPP_GppSID", "").commit();
        assertNull(host.gdprApplies);
        assertNull(host.gppSids);
    }
}
