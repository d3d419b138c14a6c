/*
 * Runnable that dispatches on final_ to one of eleven MRAIDView actions on the stored view b.
 * Cases 0 to 5, 8 and 9 call static helpers, 6 closes the view, 7 fires a state-change event, and
 * any other value calls package__2. The code is fixed at construction, so an instance runs the
 * same action each time.
 */
package ad.view;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class com5_2 implements Runnable {
    public final int final_;
    public final MRAIDView b;

    public com5_2(MRAIDView view, int i) {
        final_ = i;
        b = view;
    }

    @Override
    public final void run() {
        switch (final_) {
            case 0:
                MRAIDView.MRAIDWebViewClient.default_(b);
                return;
            case 1:
                MRAIDView.finally_(b);
                return;
            case 2:
                MRAIDView.while_(b);
                return;
            case 3:
                MRAIDView.private__2(b);
                return;
            case 4:
                MRAIDView.interface_(b);
                return;
            case 5:
                MRAIDView.super_(b);
                return;
            case 6:
                b.close();
                return;
            case 7:
                b.fireStateChangeEvent();
                return;
            case 8:
                MRAIDView.extends_(b);
                return;
            case 9:
                MRAIDView.default_(b);
                return;
            // Every value outside 0 to 9, negatives included, lands here.
            default:
                MRAIDView.package__2(b);
                return;
        }
    }
}
