/* Stand-in for the Mintegral (MBridge) SDK: no ad server here; every load ends in no fill. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner view of one placement and unit. */
public class MBBannerView extends FrameLayout
{
    private BannerSize bannerSize;
    private MBridgeIds ids;
    private BannerAdListener listener;
    private boolean allowShowCloseBtn = true;
    private int refreshTime;
    private boolean paused;

    public MBBannerView(Context context)
    {
        super(context);
    }

    public void init(BannerSize bannerSize, String placementId, String unitId)
    {
        this.bannerSize = bannerSize;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setAllowShowCloseBtn(boolean allow)
    {
        this.allowShowCloseBtn = allow;
    }

    /** Seconds between refreshes; 0 keeps the first ad. */
    public void setRefreshTime(int seconds)
    {
        this.refreshTime = seconds;
    }

    public void setBannerAdListener(BannerAdListener listener)
    {
        this.listener = listener;
    }

    /** No ad server: the listener hears, on the main thread, that nothing was found. */
    public void load()
    {
        final BannerAdListener target = listener;
        if (target != null)
        {
            new Handler(Looper.getMainLooper()).post(() -> target.onLoadFailed(ids, "no fill"));
        }
    }

    public void onPause()
    {
        paused = true;
    }

    public void onResume()
    {
        paused = false;
    }

    public void release()
    {
        listener = null;
        removeAllViews();
    }
}
