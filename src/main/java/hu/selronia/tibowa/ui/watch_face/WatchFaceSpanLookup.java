package hu.selronia.tibowa.ui.watch_face;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Column spans of a watch-face grid: an ad row (view type -9999, WatchFaceCheckAdapter) takes the whole
 * row, a watch face one column. kind 1 is the editor page's grid, 2 the check page's.
 */
public final class WatchFaceSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object fragment;
    public final int columns;
    public final int kind;

    public WatchFaceSpanLookup(Object fragment, int columns, int kind) {
        this.fragment = fragment;
        this.columns = columns;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = kind == 1
                ? ((WatchFaceEditorFragment) fragment).adapter
                : ((WatchFaceCheckFragment) fragment).adapter;
        if (adapter != null && position < adapter.getItemCount() && adapter.getItemViewType(position) == -9999) {
            return columns;
        }
        return 1;
    }
}
