package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import app.ui.binding.WatchFaceListBinding;

/**
 * The editor page's posted steps (the Java callers name it FragmentTask), as the check page's
 * FragmentUiRunnable and download listener do for their own: kind 0, the list's rows are in (the
 * list joins the page's transition helper); kind 1, the detail header has faded out (it is hidden
 * and made opaque again for its next showing); kind 2, the chosen face could not be made into a
 * watch file (the send button comes back, the progress panel goes); kind 3, no upload is left for
 * the day (the progress panel and the send button give way to an enabled retry).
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
        // The binding can be null here (the view is gone), and the step is then skipped.
        if (binding == null) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.attachRecyclerView(binding.list);
                break;
            case 1:
                View header = binding.toolbarBinding.rootView;
                header.setVisibility(View.INVISIBLE);
                header.setAlpha(1f);
                break;
            case 2:
                binding.startButton.setVisibility(View.VISIBLE);
                binding.controls.setVisibility(View.INVISIBLE);
                binding.subtitle.setVisibility(View.INVISIBLE);
                break;
            default:
                binding.startButton.setVisibility(View.INVISIBLE);
                binding.controls.setVisibility(View.INVISIBLE);
                binding.subtitle.setVisibility(View.INVISIBLE);
                binding.footerButton.setEnabled(true);
                binding.footerButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}
