/* Stand-in for the Mintegral (MBridge) SDK: no ad server here; every load ends in no fill. */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

/** Loads and shows one interstitial of a placement and unit. */
public class MBNewInterstitialHandler extends NonBidAdHandler
{
    private final Context context;
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private int muteMode;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId)
    {
        this.context = context;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener)
    {
        this.listener = listener;
    }

    /** 1: video muted, 2: sound on. */
    public void playVideoMute(int mode)
    {
        this.muteMode = mode;
    }

    /** No ad server: the listener hears, on the main thread, that nothing was found. */
    public void load()
    {
        final NewInterstitialListener target = listener;
        if (target != null)
        {
            new Handler(Looper.getMainLooper()).post(() -> target.onResourceLoadFail(ids, "no fill"));
        }
    }

    @Override
    public boolean isReady()
    {
        return false;
    }

    @Override
    public void show()
    {
        if (listener != null)
        {
            listener.onShowFail(ids, "no ad loaded");
        }
    }
}
