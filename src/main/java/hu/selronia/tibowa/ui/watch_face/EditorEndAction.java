package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import app.ui.binding.WatchFaceListBinding;

/**
 * Runs when the editor page's detail header has faded out (kind 1, as the check page's
 * FragmentUiRunnable does for its own): the header is hidden and made opaque again for its next
 * showing.
 */
public final class EditorEndAction implements Runnable {
    public final WatchFaceEditorFragment fragment;
    public final int kind;

    public EditorEndAction(WatchFaceEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WatchFaceListBinding binding = fragment.binding;
        if (kind == 1 && binding != null) {
            View header = binding.toolbarBinding.rootView;
            header.setVisibility(View.INVISIBLE);
            header.setAlpha(1f);
        }
    }
}
