/* Stand-in for a bundled appcompat internal (machine-made name); called members only. */
package androidx.appcompat.app;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import subtitle.webvtt.DynamicHolder;

/** Hears a fade of the action mode view; kind 2: once faded out, the view is hidden and the fade forgotten. */
public final class a_2 implements ViewPropertyAnimatorListener {
    private final Object owner;
    private final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        if (kind == 2) {
            k_2 delegate = (k_2) ((DynamicHolder) owner).secondary;
            delegate.v.setVisibility(View.GONE);
            if (delegate.y != null) {
                delegate.y.finally_(null);
            }
            delegate.y = null;
        }
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
