/*
 * Callback contract that takes an ActivityRecord and signals ready or error.
 */
package com.appodeal.ads.adapters.iab.utils;

import com.appodeal.ads.adapters.iab.mraid.unified.ActivityRecord;

public interface IabListener {
    void setListener(ActivityRecord activityRecord);

    void onReady();

    void onError();
}
