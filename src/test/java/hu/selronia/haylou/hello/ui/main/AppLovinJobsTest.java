package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.device.AppContext;

import hu.selronia.tibowa.uimanager.AdFormat;
import hu.selronia.tibowa.uimanager.AdManager;
import hu.selronia.tibowa.uimanager.AdNetwork;
import hu.selronia.tibowa.uimanager.AdsHolder;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppLovin MAX as the remote config's primary network: its SDK starts through its stand-in and the ad manager takes it for the formats. */
@RunWith(RobolectricTestRunner.class)
public class AppLovinJobsTest {

    @Before
    public void appLovinPrimary() {
        new AdPlacementJobsTest().newProcess();
        AppContext.instance.getRemoteConfig().setDefaultsAsync(Map.of("ad_network_primary", "app_lovin"));
    }

    @After
    public void defaults() {
        AppContext.instance.getRemoteConfig().setDefaultsAsync(Map.of("ad_network_primary", ""));
        new AdPlacementJobsTest().newProcess();
    }

    @Test
    public void theSdkStartsAndTheManagerChoosesAppLovin() throws InterruptedException {
        AdManager manager = AdsHolder.manager;
        AdPlacementJobsTest.startAndReturn(manager.appLovinInitialized);
        assertTrue(manager.appLovinInitialized.get());
        assertEquals(AdNetwork.APP_LOVIN, manager.getActiveNetwork(AdFormat.INTERSTITIAL));
    }
}
