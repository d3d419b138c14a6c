package app.ads2;

import androidx.lifecycle.u_2;

/** The ad view's last click-through: the address opened and whether the ad is dismissed with it. */
public final class AdStateHolder {
    public final u_2<DismissibleUrl> state = new u_2<>();
}
