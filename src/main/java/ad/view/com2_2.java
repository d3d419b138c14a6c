/*
 * Click listener that forwards each click and the clicked view, together with the stored
 * MRAIDView, to MRAIDView.protected_.
 */
package ad.view;

import android.view.View;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class com2_2 implements View.OnClickListener {
    public final MRAIDView final_;

    public com2_2(MRAIDView final_) {
        this.final_ = final_;
    }

    @Override
    public final void onClick(View view) {
        MRAIDView.protected_(final_, view);
    }
}
