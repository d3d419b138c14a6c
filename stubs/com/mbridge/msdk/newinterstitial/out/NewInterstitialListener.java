/* Stand-in for the Mintegral (MBridge) SDK: no ad server here; every load ends in no fill. */
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.MBridgeIds;

public interface NewInterstitialListener
{
    void onResourceLoadSuccess(MBridgeIds ids);

    void onResourceLoadFail(MBridgeIds ids, String message);

    void onAdShow(MBridgeIds ids);

    void onShowFail(MBridgeIds ids, String message);

    void onAdClicked(MBridgeIds ids);

    void onVideoComplete(MBridgeIds ids);

    void onAdClose(MBridgeIds ids);
}
