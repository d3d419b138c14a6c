/* Stand-in for a class of the HyBid (PubNative) SDK (the SDK is not in the app); called members only. */
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The ad-choices icon of an ad, which opens into a text. */
public class PNAPIContentInfoView extends FrameLayout {
    public PNAPIContentInfoView(Context context) {
        super(context);
    }

    /** Folds the opened text back. */
    public void closeLayout() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }
}
