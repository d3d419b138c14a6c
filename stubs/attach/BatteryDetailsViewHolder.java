/* Stand-in for a bundled BidMachine renderer internal (the web view's attacher, named so in the tree); called members only. */
package attach;

import android.view.View;
import android.view.ViewGroup;

/** Moves the view into the container, filling it: it leaves the parent it had first. */
public class BatteryDetailsViewHolder implements FlagSettingListener {
    @Override
    public void attach(View view, ViewGroup container) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
