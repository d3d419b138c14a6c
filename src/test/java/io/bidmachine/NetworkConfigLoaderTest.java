package io.bidmachine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** At start the SDK reads each ad network's config from bm_networks/; a network without one is skipped. */
@RunWith(RobolectricTestRunner.class)
public class NetworkConfigLoaderTest {

    @Test
    public void aMissingConfigGivesNoNetworkAndCachesNothing() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        assertNull(NetworkConfigLoader.readAsset(assets, "absent.json"));
        assertNull(NetworkConfigLoader.loadNetworkInfo(assets, "absent.json"));
        assertNull(NetworkConfigLoader.loadNetworkInfo(assets, ""));
        assertFalse(NetworkConfigLoader.networkCache.containsKey("absent"));
    }
}
