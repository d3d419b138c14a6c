/* Stand-in for the MobileFuse SDK: no ad server here; every load ends in no fill. */
package com.mobilefuse.sdk;

import android.os.Handler;
import android.os.Looper;

/** The answer of every load here: no ad server, so no fill, told on the main thread. */
final class NoFill
{
    private NoFill()
    {
    }

    static void tell(final BaseAdListener listener)
    {
        if (listener != null)
        {
            new Handler(Looper.getMainLooper()).post(listener::onAdNotFilled);
        }
    }
}
