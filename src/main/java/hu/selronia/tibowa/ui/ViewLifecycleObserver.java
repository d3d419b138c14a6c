/*
 * Observes an AdFragment's view lifecycle and acts only on its first start, where it removes
 * itself. Every other lifecycle callback is empty.
 */
package hu.selronia.tibowa.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ViewLifecycleObserver implements DefaultLifecycleObserver {

    public final AdFragment fragment;

    public ViewLifecycleObserver(AdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Removal comes first, so the work runs once even if the view stops and starts again.
        fragment.getViewLifecycleOwner().getLifecycle().removeObserver(this);
        // without a shared element enter transition the FAB is animated right away
        if (fragment.getSharedElementEnterTransition() == null) {
            // timeState is stamped before animateFab, the same order TransitionTimingListener uses
            // at transition start and end.
            fragment.timeState.setValue(System.currentTimeMillis());
            AdFragment.animateFab(fragment);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
