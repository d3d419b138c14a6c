/*
 * Layout-change listener that passes the changed view and its new and old left, top, right and
 * bottom bounds unchanged to MRAIDView.continue_, along with the stored MRAIDView.
 */
package ad.view;

import android.view.View;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class com3_2 implements View.OnLayoutChangeListener {
    public final MRAIDView final_;

    public com3_2(MRAIDView final_) {
        this.final_ = final_;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MRAIDView.continue_(final_, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
