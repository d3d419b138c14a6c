/* Stand-in for a bundled BidMachine renderer internal (a view attacher, named so in the tree); called members only. */
package attach;

import android.view.View;
import android.view.ViewGroup;

/** Puts an ad element's view into a container. */
public interface FlagSettingListener {
    void attach(View view, ViewGroup container);
}
