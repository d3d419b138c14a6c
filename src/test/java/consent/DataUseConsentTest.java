package consent;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataUseConsentTest {

    @Test
    public void gdprConsentIsStoredUnderItsKey() {
        DataUseConsent behavioral = new GdprConsent(FlagSettingListener.BEHAVIORAL);
        assertEquals("gdpr", behavioral.key);
        assertEquals("1", behavioral.getConsent());
        DataUseConsent declined = new GdprConsent(FlagSettingListener.NON_BEHAVIORAL);
        assertEquals("0", declined.getValue());
    }

    @Test
    public void ccpaConsentKeepsTheUsPrivacyString() {
        DataUseConsent optOut = new CcpaConsent(ActivityRecord.OPT_OUT_SALE);
        assertEquals("us_privacy", optOut.key);
        assertEquals("1YY-", optOut.getConsent());
        assertEquals("1YN-", new CcpaConsent(ActivityRecord.OPT_IN_SALE).getConsent());
    }
}
