/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The banner slot that Appodeal fills; it stays empty here. */
public class BannerView extends FrameLayout
{
    public BannerView(Context context)
    {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
