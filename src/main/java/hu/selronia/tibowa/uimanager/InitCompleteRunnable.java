/*
 * Runnable that tells an activity its ad SDK has finished initializing; sdkIndex only chooses
 * which message is logged if onAdSdkInitialized throws.
 */
package hu.selronia.tibowa.uimanager;

import android.util.Log;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

/**
 * Notifies the activity that an ad SDK finished initializing; errors are only logged.
 */
public final class InitCompleteRunnable implements Runnable{
    public final int sdkIndex;
    public final BaseActivityAbstract activity;

    public InitCompleteRunnable(BaseActivityAbstract activity, int sdkIndex) {
        this.sdkIndex = sdkIndex;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Every branch makes the same call; index 0, index 1 and all other values differ only in
        // the Log.e text under the TiBoWa tag.
        switch(sdkIndex) {
            case 0:
                // Exceptions are caught, so a failing callback is logged instead of escaping run()
                // on whichever thread executes it.
                try {
                    activity.onAdSdkInitialized();
                } catch (Exception e) {
                    Log.e("TiBoWa", "AdManager.AdMob onInitializationComplete() ", e);
                }
                break;
            case 1:
                try {
                    activity.onAdSdkInitialized();
                } catch (Exception e) {
                    Log.e("TiBoWa", "AdManager.AppLovin onInitializationComplete() ", e);
                }
                break;
            default:
                try {
                    activity.onAdSdkInitialized();
                } catch (Exception e) {
                    Log.e("TiBoWa", "AdAppodeal.Appodeal onInitializationComplete() ", e);
                }
                break;
        }
    }
}
