/*
 * Wraps one ApsAd for the shared async utility: run hands the ad to an ApsUtils.Companion helper
 * and returns that helper's value, and onExecutionCompleted passes the ad, the ApsResult and that
 * value (cast to Boolean) to a second helper call.
 */
package app.ads5;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.util.ApsUtils;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;

public final class ApsAdTask implements ApsAsyncUtil.ApsReturnRunnable, ApsAsyncUtil.ApsExecutionListener {

    public final ApsAd ad;

    public ApsAdTask(ApsAd ad) {
        this.ad = ad;
    }

    @Override // com.amazon.aps.shared.util.ApsAsyncUtil.ApsReturnRunnable
    public Object run() {
        return ((ApsUtils.Companion) null).throws_(this.ad);
    }

    @Override // com.amazon.aps.shared.util.ApsAsyncUtil.ApsExecutionListener
    public void onExecutionCompleted(ApsResult apsResult, Object obj) {
        ((ApsUtils.Companion) null).default_(this.ad, apsResult, (Boolean) obj);
    }
}
