package hu.selronia.tibowa.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.o1;

public class PrefetchLinearLayoutManager extends LinearLayoutManager {

    public int extraLayoutSpace;

    public PrefetchLinearLayoutManager(int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }
    

    @Override
    public final int getExtraLayoutSpace(o1 state) {
        if (state.throws_ != -1) {
            return super.getExtraLayoutSpace(state);
        }
        // return value unused
        canScrollHorizontally();
        return extraLayoutSpace;
    }
}
