package hu.selronia.tibowa.ui.watch_face;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.TransitionUtils;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

/**
 * The watch-face main page's deferred steps. kind 0 (on the executor when the page is made): the
 * cache of imported archives and fonts is emptied; 1: an archive import failed (the loading overlay
 * closes, the error shows); 2: the app bar collapsed for a card (the page's buttons and menu are
 * held); 3: the app bar expanded again (they come back); 4: an archive's entries are counted (its
 * progress starts at 0).
 */
public final class MainFragmentAction implements Runnable {
    public final WatchFaceMainFragment fragment;
    public final int kind;

    public MainFragmentAction(WatchFaceMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WatchFaceManager.clearCache();
                break;
            case 1:
                if (fragment.isViewActive()) {
                    TransitionUtils.hideLoadingOverlay(fragment, fragment.progressNoticeTime);
                    Snackbar.make(fragment.getView(), R.string.error_invalid_watch_face_zip_file, 0).show();
                }
                break;
            case 2:
                if (fragment.isViewActive()) {
                    fragment.lockUi();
                }
                break;
            case 3:
                if (fragment.isViewActive()) {
                    fragment.restoreUi();
                }
                break;
            default:
                new WatchFaceUpdateRunnable(fragment, 0, 2).run();
                break;
        }
    }
}
