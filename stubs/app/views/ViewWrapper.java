/* Stand-in for an ad SDK's view holder: the view that a posted task detaches. */
package app.views;

import android.view.View;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
