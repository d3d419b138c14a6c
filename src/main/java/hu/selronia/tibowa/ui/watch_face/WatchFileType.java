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
    public final androidx.media3.exoplayer.lpt1 helper;

    public WatchFileType(long viewCreatedTime, AdFragment fragment, View view) {
        this.viewCreatedTime = viewCreatedTime;
        this.fragment = fragment;
        this.view = view;
        this.helper = null;
    }

    /** The list helper's form (kind 6): posted on its list's first pre-draw; the screen may be gone (null). */
    public WatchFileType(int kind, androidx.media3.exoplayer.lpt1 helper, AdFragment fragment) {
        this.viewCreatedTime = kind;
        this.fragment = fragment;
        this.view = null;
        this.helper = helper;
    }

    @Override
    public void run() {
        if (fragment == null) {
            return;
        }
        fragment.startPostponedEnterTransition();
    }
}
