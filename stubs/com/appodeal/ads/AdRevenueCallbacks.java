/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads;

import com.appodeal.ads.revenue.RevenueInfo;

public interface AdRevenueCallbacks
{
    void onAdRevenueReceive(RevenueInfo revenueInfo);
}
