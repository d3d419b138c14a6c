/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout
{
    public MediaView(Context context)
    {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private com.google.android.gms.ads.MediaContent mediaContent;

    public void setMediaContent(com.google.android.gms.ads.MediaContent mediaContent)
    {
        this.mediaContent = mediaContent;
    }
}
