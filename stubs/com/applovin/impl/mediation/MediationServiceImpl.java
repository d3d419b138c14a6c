/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad is ever shown, so the step does nothing. */
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.c3_2;
import com.applovin.impl.mediation.ads.a_2;

/** The mediation service's show step. */
public class MediationServiceImpl {
    public static void super_(MediationServiceImpl service, c3_2 ad, h_2 adapter, Activity activity, a_2.a_3 listener) {
    }
}
