/* Stand-in for a bundled appcompat internal (machine-made name); called members only. */
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.banner.BannerController;

/**
 * An animation listener whose kind picks the owner. Kind 5: the banner controller's fade-out; a
 * cancel marks the controller cancelled, and a fade that ran to its end leaves the banner unable
 * to take clicks until cancelAnimation restores it. Other kinds (the weather header's slide-in, 3)
 * need nothing at the end.
 */
public final class com4_2 extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public com4_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (kind == 5) {
            ((BannerController) owner).cancelled = true;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 5) {
            BannerController controller = (BannerController) owner;
            if (!controller.cancelled && controller.view != null) {
                controller.view.setClickable(false);
            }
        }
    }
}
