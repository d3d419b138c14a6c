/*
 * Runnable that calls MRAIDView.throw_ with the stored view and string when final_ is 0, and
 * MRAIDView.throws_ for any other value.
 */
package ad.view;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class Com1_2 implements Runnable {
    public final int final_;
    public final MRAIDView b;
    public final String c;

    public Com1_2(MRAIDView view, String s, int i) {
        final_ = i;
        b = view;
        c = s;
    }

    @Override
    public final void run() {
        switch (final_) {
            case 0:
                MRAIDView.throw_(b, c);
                return;
            default:
                MRAIDView.throws_(b, c);
                return;
        }
    }
}
