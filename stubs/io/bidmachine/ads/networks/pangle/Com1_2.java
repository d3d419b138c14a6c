/* Stand-in for a bundled BidMachine Pangle adapter internal (machine-made name); called members only.
 * Hands Pangle's start result on to the mediation network callback. */
package io.bidmachine.ads.networks.pangle;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import io.bidmachine.NetworkInitializationCallback;

public class Com1_2 implements PAGSdk.PAGInitCallback {
    public final NetworkInitializationCallback callback;

    public Com1_2(NetworkInitializationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success() {
        callback.onSuccess();
    }

    @Override
    public void fail(int code, String message) {
        callback.onFail(message);
    }
}
