// Stand-in for the Mintegral (MBridge) ad SDK (an outside ad network that is not linked): the privacy
// settings the app hands it. They are kept; nothing is sent anywhere and no ad loads.
package com.mbridge.msdk;

import android.content.Context;

public final class MBridgeSDK {
    private boolean consentSet;
    private boolean allowAcquireIds = true;
    private boolean doNotTrack;

    public void setConsentStatus(Context context) {
        consentSet = true;
    }

    public void setAllowAcquireIds(boolean allow) {
        allowAcquireIds = allow;
    }

    public void setDoNotTrackStatus(Context context, boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }

}
