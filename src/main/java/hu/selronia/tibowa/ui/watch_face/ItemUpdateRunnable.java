package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import app.ui.binding.WatchFaceListBinding;

/**
 * Shows on the editor page what the watch service tells of an upload (posted to the page's view, so
 * it runs on the UI thread). kind 0 (state): the transfer ended, value 0 when it succeeded; kind 1
 * (mode): the transfer starts, value is its size; kind 2 (level): value of it is sent.
 */
public final class ItemUpdateRunnable implements Runnable {
    public final WatchFaceEditorFragment fragment;
    public final int value;
    public final int kind;

    public ItemUpdateRunnable(WatchFaceEditorFragment fragment, int value, int kind) {
        this.fragment = fragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WatchFaceListBinding binding = fragment.binding;
        if (binding == null || !fragment.isViewActive()) {
            return;
        }
        switch (kind) {
            case 0:
                // A finished upload takes the card back to its list item; a failed one offers the retry.
                if (value == 0) {
                    fragment.endTransition(true);
                } else {
                    binding.subtitle.setVisibility(View.INVISIBLE);
                    binding.retryButton.setEnabled(true);
                    binding.retryButton.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                binding.progress.setIndeterminate(false);
                binding.progress.setMax(Math.max(value, 1));
                binding.progress.setProgressCompat(0, false);
                binding.progress.setVisibility(View.VISIBLE);
                break;
            default:
                binding.progress.setProgressCompat(value, true);
                break;
        }
    }
}
