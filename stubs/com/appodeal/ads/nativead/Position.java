/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads.nativead;

public enum Position
{
    START_TOP,
    END_TOP,
    START_BOTTOM,
    END_BOTTOM
}
