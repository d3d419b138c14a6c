/* Stand-in for a bundled androidx.core internal (machine-made name); called members only. */
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/** A view's property animator: cancel (default_), fade to an alpha (throws_), hear it (finally_). */
public final class h0_2 {
    private final WeakReference<View> view;

    public h0_2(View view) {
        this.view = new WeakReference<>(view);
    }

    public void default_() {
        View target = view.get();
        if (target != null) {
            target.animate().cancel();
        }
    }

    public h0_2 throws_(float alpha) {
        View target = view.get();
        if (target != null) {
            target.animate().alpha(alpha);
        }
        return this;
    }

    public h0_2 finally_(final ViewPropertyAnimatorListener listener) {
        final View target = view.get();
        if (target != null) {
            if (listener == null) {
                target.animate().setListener(null);
            } else {
                target.animate().setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        listener.onAnimationStart(target);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onAnimationEnd(target);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        listener.onAnimationCancel(target);
                    }
                });
            }
        }
        return this;
    }
}
