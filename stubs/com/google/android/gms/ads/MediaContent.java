/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads;

/** The image or video of a loaded native ad. */
public interface MediaContent
{
    boolean hasVideoContent();
}
