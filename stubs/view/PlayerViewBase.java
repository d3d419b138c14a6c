/* Stand-in for a bundled ad SDK's player view (named so in the tree); called members only. */
package view;

import android.view.View;

public abstract class PlayerViewBase {
    /** Shows the player's view. */
    public abstract void attachView(View view);
}
