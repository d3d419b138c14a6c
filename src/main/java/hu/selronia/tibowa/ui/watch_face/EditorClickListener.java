package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

/**
 * Click listener of the watch face editor's buttons (WatchFaceEditorFragment): 0 save, 1 footer,
 * 3 the preview card, 4 start, 5 stop, 6 reset, 7 resume, 8 pause, 9 cancel. The editor only
 * registers it and no file of the program shows what these clicks do, so a click does nothing
 * (View.OnClickListener asks for no more).
 */
public final class EditorClickListener implements View.OnClickListener {
    public final WatchFaceEditorFragment fragment;
    public final int kind;

    public EditorClickListener(WatchFaceEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
