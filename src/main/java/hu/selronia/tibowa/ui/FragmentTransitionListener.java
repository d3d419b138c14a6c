/*
 * Once a transition on an AdFragment ends, replaces the fragment's transitions for later
 * navigation, choosing them by layout and by transitionType. In two-pane mode, enter and exit use
 * fade-through, while return and reenter use a backward shared Z-axis. Otherwise, type -1 uses one
 * elevation scale for both enter and exit. Type 1 uses a shared Y-axis, forward on enter and
 * backward on return. Any other type leaves the transitions as they are.
 */
package hu.selronia.tibowa.ui;

import android.animation.TimeInterpolator;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.transition.MaterialElevationScale;
import com.google.android.material.transition.MaterialFadeThrough;

import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.uimanager.TransitionUtils;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class FragmentTransitionListener extends TransitionListenerAdapter {

    public final AdFragment fragment;
    public final int transitionType;

    public FragmentTransitionListener(AdFragment fragment, int transitionType) {
        super();
        this.fragment = fragment;
        this.transitionType = transitionType;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        // The listener removes itself first, so it acts only once for this transition.
        transition.removeListener(this);

        Context context = fragment.getContext();

        // Without a context the fragment is not attached, and nothing is changed.
        if (context != null) {
            // The getActivity check keeps requireActivity from throwing on a detached fragment.
            // The host is then treated as a MainActivity to ask whether the layout is two-pane.
            if (this.fragment.getActivity() != null && ((MainActivity) this.fragment.requireActivity()).isTwoPane()) {
                this.fragment.setEnterTransition(TransitionUtils.createFadeThrough(context));

                long lDuration = TransitionUtils.getLongDuration2(context);
                TimeInterpolator emphasizedInterpolator = TransitionUtils.getEmphasizedInterpolator(context);

                // The exit fade-through is built here with the long duration. The emphasized
                // interpolator is applied only when getEmphasizedInterpolator returns one.
                Transition mftExit = new MaterialFadeThrough();
                mftExit.setDuration(lDuration);
                if (emphasizedInterpolator != null) {
                    mftExit.setInterpolator(emphasizedInterpolator);
                }
                this.fragment.setExitTransition(mftExit);

                this.fragment.setReturnTransition(TransitionUtils.createSharedAxisZ(this.fragment.getContext(), false));
                this.fragment.setReenterTransition(TransitionUtils.createSharedAxisZ(this.fragment.getContext(), false));
            } else {
                if (transitionType == -1) {
                    long lDuration = TransitionUtils.getLongDuration2(context);
                    TimeInterpolator emphasizedInterpolator = TransitionUtils.getEmphasizedInterpolator(context);

                    // A single growing MaterialElevationScale instance is shared by the enter and
                    // the exit transition.
                    Transition mesExit = new MaterialElevationScale(true);
                    mesExit.setDuration(lDuration);
                    if (emphasizedInterpolator != null) {
                        mesExit.setInterpolator(emphasizedInterpolator);
                    }
                    this.fragment.setEnterTransition(mesExit);
                    this.fragment.setExitTransition(mesExit);

                } else if (transitionType == 1) {
                    this.fragment.setEnterTransition(TransitionUtils.createSharedAxisY(context, true));
                    this.fragment.setReturnTransition(TransitionUtils.createSharedAxisY(context, false));
                }
            }
        }
    }
}
