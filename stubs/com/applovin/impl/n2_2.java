/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad is ever shown, so the step does nothing. */
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAd;

/** An ad's show step in a container. */
public class n2_2 {
    public static void throws_(n2_2 owner, androidx.lifecycle.e_2 lifecycle, AppLovinAd ad, ViewGroup container,
                               Activity activity) {
    }
}
