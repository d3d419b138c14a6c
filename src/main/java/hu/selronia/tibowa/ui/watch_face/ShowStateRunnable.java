package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import app.ui.binding.FragmentWatchFaceBinding;

/**
 * Shows on the check page what the watch service tells of an upload (posted to the page's view, so
 * it runs on the UI thread). kind 0 (mode): the transfer starts, value is its size; kind 1 (level):
 * value of it is sent; kind 2 (state): the transfer ended, value 0 when it succeeded.
 */
public final class ShowStateRunnable implements Runnable {
    public final WatchFaceCheckFragment fragment;
    public final int value;
    public final int kind;

    public ShowStateRunnable(WatchFaceCheckFragment fragment, int value, int kind) {
        this.fragment = fragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FragmentWatchFaceBinding binding = fragment.binding;
        if (binding == null || !fragment.isViewActive()) {
            return;
        }
        switch (kind) {
            case 0:
                binding.progressBar.setIndeterminate(false);
                binding.progressBar.setMax(Math.max(value, 1));
                binding.progressBar.setProgressCompat(0, false);
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.progressBar.setProgressCompat(value, true);
                break;
            default:
                // A finished upload takes the card back to its list item; a failed one offers the retry.
                if (value == 0) {
                    fragment.setState(true);
                } else {
                    new FragmentUiRunnable(fragment, 0).run();
                }
                break;
        }
    }
}
