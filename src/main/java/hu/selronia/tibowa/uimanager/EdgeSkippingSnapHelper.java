/*
 * Snaps a linear list to its nearest item as LinearSnapHelper does, except while the first or last
 * item is completely shown, so the list can rest flush against either end.
 */
package hu.selronia.tibowa.uimanager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Does not snap while the first or the last item is completely visible.
 */
public final class EdgeSkippingSnapHelper extends androidx.recyclerview.widget.LinearSnapHelper {
    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            // Returning null as the snap view means no snap happens.
            if (llm.findFirstCompletelyVisibleItemPosition() == 0 ||
                    llm.findLastCompletelyVisibleItemPosition() == llm.getItemCount() - 1) {
                return null;
            }
        }
        return super.findSnapView(layoutManager);
    }
}
