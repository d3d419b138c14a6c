/* Stand-in for the ad SDK's copy of Media3's player view (PlayerView), renamed in the tree; called members only. */
package ui;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a player is shown in; with the controller off, the view shows no controls of its own. */
public final class AdController2 extends FrameLayout {
    public Object player;
    public boolean useController = true;

    public AdController2(Context context) {
        super(context);
    }

    public void setPlayer(Object player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
