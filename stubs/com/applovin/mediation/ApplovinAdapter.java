// Stand-in for AppLovin's AdMob mediation adapter (an outside ad network that is not linked): only its
// class names the AppLovin extras bundle of an AdMob request.
package com.applovin.mediation;

public final class ApplovinAdapter {
    private ApplovinAdapter() {
    }
}
