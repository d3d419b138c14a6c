/* Stand-in for the MobileFuse SDK: no ad server here; every load ends in no fill. */
package com.mobilefuse.sdk;

import android.content.Context;

/** A native ad of one placement. */
public class MobileFuseNativeAd
{
    public interface Listener extends BaseAdListener
    {
    }

    private final Context context;
    private final String placementId;
    private Listener listener;

    public MobileFuseNativeAd(Context context, String placementId)
    {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(Listener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        NoFill.tell(listener);
    }
}
