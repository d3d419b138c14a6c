package hu.selronia.tibowa.ui.watch_face;

/**
 * The watch face editor's step posted to the main thread (kind 0) once its face was saved (or
 * there was nothing to save): the editor is left the way Back leaves a page.
 */
public final class WatchFaceEditMainAction implements Runnable {
    public final WatchFaceEditMainFragment fragment;
    public final int kind;

    public WatchFaceEditMainAction(WatchFaceEditMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The page may be gone by the time the post runs.
        if (kind == 0 && fragment.isViewActive()) {
            fragment.handleBack();
        }
    }
}
