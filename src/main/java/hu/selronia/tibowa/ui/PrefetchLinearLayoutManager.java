/*
 * LinearLayoutManager that asks RecyclerView to lay out extra space taken from a public field,
 * except during a scroll to a target position, where the default applies.
 */
package hu.selronia.tibowa.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PrefetchLinearLayoutManager extends LinearLayoutManager {

    /**
     * Extra layout space in pixels; zero unless set, which means no extra layout.
     */
    public int extraLayoutSpace;

    public PrefetchLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    

    @Override
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        if (state.hasTargetScrollPosition()) {
            return super.getExtraLayoutSpace(state);
        }
        // return value unused
        canScrollHorizontally();
        return extraLayoutSpace;
    }
}
