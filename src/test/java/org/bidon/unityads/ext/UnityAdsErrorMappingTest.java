package org.bidon.unityads.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.bidon.sdk.adapter.DemandId;
import org.bidon.sdk.config.BidonError;

public class UnityAdsErrorMappingTest
{
    private static final DemandId UNITY = new DemandId("unityads");

    @Test
    public void noFillFromTheNetworkIsReportedAsNoFillOfUnityDemand()
    {
        BidonError error = com4_2.throws_(UnityAds.UnityAdsLoadError.NO_FILL);
        assertTrue(error instanceof BidonError.NoFill);
        assertEquals(UNITY, error.demandId);
    }

    @Test
    public void timeoutIsABidTimeoutOnLoadButAFillTimeoutOnShow()
    {
        assertTrue(com4_2.throws_(UnityAds.UnityAdsLoadError.TIMEOUT) instanceof BidonError.BidTimedOut);
        assertTrue(com4_2.default_(UnityAds.UnityAdsShowError.TIMEOUT) instanceof BidonError.FillTimedOut);
    }

    @Test
    public void eachLoadAndShowErrorHasItsOwnKind()
    {
        assertTrue(com4_2.throws_(UnityAds.UnityAdsLoadError.INTERNAL_ERROR) instanceof BidonError.InternalServerSdkError);
        assertSame(BidonError.NoAppropriateAdUnitId.INSTANCE, com4_2.throws_(UnityAds.UnityAdsLoadError.INVALID_ARGUMENT));
        assertSame(BidonError.AdNotReady.INSTANCE, com4_2.default_(UnityAds.UnityAdsShowError.NOT_READY));
        BidonError network = com4_2.default_(UnityAds.UnityAdsShowError.NO_CONNECTION);
        assertTrue(network instanceof BidonError.NetworkError);
        assertEquals(UNITY, network.demandId);
        assertSame(BidonError.NoAppropriateAdUnitId.INSTANCE, com4_2.default_(UnityAds.UnityAdsShowError.INVALID_ARGUMENT));
    }

    @Test
    public void missingErrorIsUnspecifiedWithoutCause()
    {
        BidonError load = com4_2.throws_(null);
        BidonError show = com4_2.default_(null);
        assertTrue(load instanceof BidonError.Unspecified);
        assertTrue(show instanceof BidonError.Unspecified);
        assertNull(load.getCause());
        assertEquals(UNITY, show.demandId);
    }

    @Test
    public void initializationErrorKeepsItsNameAsCauseText()
    {
        BidonError.Unspecified error = com2_2.throws_(UnityAds.UnityAdsInitializationError.INVALID_ARGUMENT);
        assertEquals("UnityAdsInitializationError: INVALID_ARGUMENT", error.getCause().getMessage());
        assertEquals(UNITY, error.demandId);
    }
}
