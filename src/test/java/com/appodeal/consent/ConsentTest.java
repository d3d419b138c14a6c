package com.appodeal.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.appodeal.ads.Appodeal;
import com.appodeal.consent.ump.UmpErrorMapper;
import com.appodeal.consent.ump.UmpFormDismissedListener;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Appodeal reads the consent that UMP stores for this install; UMP's errors map to its own. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest
{
    @Test
    public void onceStartedTheStatusIsReadFromTheStoredUmpConsent()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.google.android.ump.ConsentInformation ump = UserMessagingPlatform.getConsentInformation(activity);
        ump.reset();
        Appodeal.initialize(activity, "key", Appodeal.NONE, null);
        assertEquals(CmpType.Ump, ConsentManager.getConsentInformation().getType());
        // nothing stored yet
        assertEquals(ConsentStatus.Unknown, ConsentManager.getStatus());
        assertFalse(ConsentManager.canShowAds());

        ump.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), () -> { }, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConsentStatus.NotRequired, ConsentManager.getStatus());
        assertTrue(ConsentManager.canShowAds());
    }

    @Test
    public void umpFormErrorsMapByCode()
    {
        ConsentManagerError request = UmpErrorMapper.toConsentManagerError(new FormError(2, "offline"));
        assertTrue(request instanceof ConsentManagerError.RequestError);
        assertEquals("[UMP] FormError: offline. Code: 2", request.getMessage());
        assertTrue(UmpErrorMapper.toConsentManagerError(new FormError(4, "slow")) instanceof ConsentManagerError.TimeoutError);
        assertTrue(UmpErrorMapper.toConsentManagerError(new FormError(3, "no form")) instanceof ConsentManagerError.InternalError);
    }

    @Test
    public void aFormClosedWithoutErrorReportsNoError()
    {
        List<ConsentManagerError> heard = new ArrayList<>();
        UmpFormDismissedListener listener = new UmpFormDismissedListener(heard::add);
        listener.onConsentFormDismissed(null);
        listener.onConsentFormDismissed(new FormError(1, "internal"));
        assertEquals(2, heard.size());
        assertNull(heard.get(0));
        assertTrue(heard.get(1) instanceof ConsentManagerError.InternalError);
        // no listener: the dismissal is only logged
        new UmpFormDismissedListener(null).onConsentFormDismissed(new FormError(2, "x"));
    }
}
