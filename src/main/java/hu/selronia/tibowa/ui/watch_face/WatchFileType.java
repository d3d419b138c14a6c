package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import hu.selronia.tibowa.ui.AdFragment;

/**
 * Posted by AdFragment.setupView on its view's first pre-draw: the screen's view is laid out, so the
 * enter transition that setupView postponed starts now (MainFragment starts its own).
 */
public final class WatchFileType implements Runnable {
    public final long viewCreatedTime;
    public final AdFragment fragment;
    public final View view;

    public WatchFileType(long viewCreatedTime, AdFragment fragment, View view) {
        this.viewCreatedTime = viewCreatedTime;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.startPostponedEnterTransition();
    }
}
