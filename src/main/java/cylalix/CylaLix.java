/*
 * Holds process-wide flags and the shared Partner, and guards a one-time start that checks a
 * disabled flag before posting a delayed start task to the main thread.
 */
package cylalix;

import android.content.Context;

import com.iab.omid.library.appodeal.adsession.Partner;

import io.bidmachine.ExtraParamsManager;

import java.util.concurrent.atomic.AtomicBoolean;

import app.config.AppUtils;
import app.device.DelayedStartTask;

public abstract class CylaLix {
    public static final AtomicBoolean activated = new AtomicBoolean(false);
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Read by SessionTask before it creates an HTML ad session; while this is null, no session is
     * created.
     */
    public static Partner partner;

    public static void activate(Context context) {
        // compareAndSet lets only the first caller through, and the flag stays set even when
        // disabled, so later calls never retry.
        if (activated.compareAndSet(false, true)) {
            final Context applicationContext = context.getApplicationContext();
            ExtraParamsManager params = ExtraParamsManager.get();
            // The cylalix_disabled flag defaults to false when absent.
            boolean disabled = params.getInternalDataRetriever(applicationContext).while_("cylalix_disabled", false);
            if (disabled) {
                return;
            }
            AppUtils.runOnMainThread(new DelayedStartTask(applicationContext, 6));
        }
    }
}
