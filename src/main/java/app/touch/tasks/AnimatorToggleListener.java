/*
 * Click listener that stops the fragment's running animator and records the outcome: kind 0
 * cancels with accepted false, and any other kind cancels with accepted true.
 */
package app.touch.tasks;

import android.animation.Animator;
import android.view.View;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

public final class AnimatorToggleListener implements View.OnClickListener {
    /**
     * Selects the outcome written to the fragment: 0 means not accepted, and every other value
     * means accepted.
     */
    public final int kind;
    public final TouchFunctionFragment fragment;

    public AnimatorToggleListener(TouchFunctionFragment touchFunctionFragment, int i) {
        this.kind = i;
        this.fragment = touchFunctionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TouchFunctionFragment touchFunctionFragment = this.fragment;
                Animator animator = touchFunctionFragment.animator;
                // A click while no animation is running changes nothing. accepted is written
                // before cancel(), so it already holds the outcome when the animator's cancel and
                // end listeners run.
                if (animator != null && animator.isStarted()) {
                    touchFunctionFragment.accepted = false;
                    touchFunctionFragment.animator.cancel();
                    return;
                }
                return;
            default:
                TouchFunctionFragment touchFunctionFragment2 = this.fragment;
                Animator animator2 = touchFunctionFragment2.animator;
                if (animator2 != null && animator2.isStarted()) {
                    touchFunctionFragment2.accepted = true;
                    touchFunctionFragment2.animator.cancel();
                    return;
                }
                return;
        }
    }
}
