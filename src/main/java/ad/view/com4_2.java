/*
 * Close-button listener that calls MRAIDView.abstract_ on the stored view whenever the close
 * button is reported visible.
 */
package ad.view;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public final class com4_2 implements CloseButtonListener {
    public final MRAIDView throws_;

    public com4_2(MRAIDView throws_) {
        this.throws_ = throws_;
    }

    @Override
    public final void onCloseButtonVisible() {
        MRAIDView.abstract_(throws_);
    }
}
