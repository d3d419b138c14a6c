package hu.selronia.tibowa.ui;

import androidx.annotation.NonNull;

import transitions.CacheEntry;
import transitions.DeleteFileTask;

public final class TransitionTimingListener extends DeleteFileTask {

    public final int transitionType;
    public final AdFragment fragment;

    public TransitionTimingListener(AdFragment fragment, int transitionType) {
        super();
        this.transitionType = transitionType;
        this.fragment = fragment;
    }

    private void onStartSkipped(@NonNull CacheEntry transition) {
        switch (transitionType) {
            case 0:
                this.fragment.timeState.setStartTime(System.currentTimeMillis());
                break;
            default:
                this.fragment.timeState.setStartTime(System.currentTimeMillis());
                break;

        }
    }


    private void onEndSkipped(@NonNull CacheEntry transition) {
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
    public void onTransitionStart(@NonNull CacheEntry transition) {
        onStartSkipped(transition);
    }

    @Override
    public void onTransitionCancel(@NonNull CacheEntry transition) {
    }

    @Override
    public void onTransitionEnd(@NonNull CacheEntry transition) {
        transition.removeListener(this);
        onEndSkipped(transition);
    }
}
