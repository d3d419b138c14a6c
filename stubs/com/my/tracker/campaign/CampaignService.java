/* Stand-in for a class of the myTracker SDK (the SDK is not in the app); called members only. */
package com.my.tracker.campaign;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The campaign (install referrer) service: there is no tracker to hand the campaign to, so it only runs
 * the task it is given when done. */
public class CampaignService extends Service {
    public static void throws_(CampaignService service, String campaign, Runnable done) {
        done.run();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
