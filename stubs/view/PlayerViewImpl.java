/* Stand-in for a bundled ad SDK's player view (named so in the tree); called members only. */
package view;

import android.view.View;
import android.view.ViewGroup;

/** Shows the player's view as the only child of its container. */
public final class PlayerViewImpl extends PlayerViewBase {
    public final ViewGroup container;

    public PlayerViewImpl(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void attachView(View view) {
        container.removeAllViews();
        container.addView(view);
    }
}
