package hu.selronia.tibowa.ui.watch_face;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.lang.ref.WeakReference;

import hu.selronia.tibowa.ui.AdFragment;

/**
 * On the shared element enter transition of the screen that the list helper holds (AdFragment.setupTransitions):
 * once the shared element has arrived, the screen's FAB is animated in, as ViewLifecycleObserver does at once
 * for a screen without one.
 */
public final class SharedElementListener extends TransitionListenerAdapter {
    public final androidx.media3.exoplayer.lpt1 helper;
    public final int kind;

    public SharedElementListener(androidx.media3.exoplayer.lpt1 helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        transition.removeListener(this);
        AdFragment fragment = (AdFragment) ((WeakReference) helper.d).get();
        if (fragment != null && fragment.timeState != null) {
            fragment.timeState.setValue(System.currentTimeMillis());
            AdFragment.animateFab(fragment);
        }
    }
}
