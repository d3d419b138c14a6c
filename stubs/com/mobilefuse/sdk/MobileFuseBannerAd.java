/* Stand-in for the MobileFuse SDK: no ad server here; every load ends in no fill. */
package com.mobilefuse.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view of one placement, in one of the fixed sizes. */
public class MobileFuseBannerAd extends FrameLayout
{
    public enum AdSize
    {
        BANNER_320x50(320, 50),
        BANNER_300x250(300, 250),
        BANNER_728x90(728, 90);

        private final int width;
        private final int height;

        AdSize(int width, int height)
        {
            this.width = width;
            this.height = height;
        }

        public int getWidth()
        {
            return width;
        }

        public int getHeight()
        {
            return height;
        }
    }

    public interface Listener extends BaseAdListener
    {
        default void onAdExpanded()
        {
        }

        default void onAdCollapsed()
        {
        }
    }

    private final String placementId;
    private final AdSize adSize;
    private Listener listener;
    private boolean muted;
    private boolean autorefreshEnabled = true;

    public MobileFuseBannerAd(Context context, String placementId, AdSize adSize)
    {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public void setMuted(boolean muted)
    {
        this.muted = muted;
    }

    public void setAutorefreshEnabled(boolean enabled)
    {
        this.autorefreshEnabled = enabled;
    }

    public void loadAd()
    {
        NoFill.tell(listener);
    }

    public void destroy()
    {
        listener = null;
        removeAllViews();
    }
}
