/*
 * Runnable that casts its stored object according to final_. Codes 0 and 1 treat it as an
 * MRAIDView.MRAIDWebViewClient and call extends_ or throws_. Any other code treats it as an
 * MRAIDInterstitial and calls J. An object that does not match its code fails with
 * ClassCastException when run.
 */
package ad.view;

import net.pubnative.lite.sdk.mraid.MRAIDInterstitial;
import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class com6_2 implements Runnable {
    public final int final_;
    public final Object b;

    public com6_2(Object o, int i) {
        final_ = i;
        b = o;
    }

    @Override
    public final void run() {
        switch (final_) {
            case 0:
                MRAIDView.MRAIDWebViewClient.extends_((MRAIDView.MRAIDWebViewClient) b);
                return;
            case 1:
                MRAIDView.MRAIDWebViewClient.throws_((MRAIDView.MRAIDWebViewClient) b);
                return;
            default:
                MRAIDInterstitial.J((MRAIDInterstitial) b);
                return;
        }
    }
}
