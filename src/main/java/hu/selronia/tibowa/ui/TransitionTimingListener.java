/*
 * Times an AdFragment's FAB animation to a transition. At the start it records the current time in
 * the fragment's timeState. At the end it removes itself and runs AdFragment.animateFab. Both
 * transitionType branches do the same thing. A cancelled transition does neither, so in that case
 * the FAB is not animated here.
 */
package hu.selronia.tibowa.ui;

import androidx.annotation.NonNull;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class TransitionTimingListener extends TransitionListenerAdapter {

    public final int transitionType;
    public final AdFragment fragment;

    public TransitionTimingListener(AdFragment fragment, int transitionType) {
        super();
        this.transitionType = transitionType;
        this.fragment = fragment;
    }

    private void onStartSkipped(@NonNull Transition transition) {
        switch (transitionType) {
            case 0:
                this.fragment.timeState.setValue(System.currentTimeMillis());
                break;
            default:
                this.fragment.timeState.setValue(System.currentTimeMillis());
                break;

        }
    }


    private void onEndSkipped(@NonNull Transition transition) {
        switch (transitionType) {
            case 0:
                AdFragment.animateFab(this.fragment);
                break;
            default:
                AdFragment.animateFab(this.fragment);
                break;
        }
    }

    @Override
    public void onTransitionStart(@NonNull Transition transition) {
        onStartSkipped(transition);
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        // Removing itself first keeps a reused transition from animating the FAB a second time.
        transition.removeListener(this);
        onEndSkipped(transition);
    }
}
