/*
 * A LinearLayoutManager whose smooth scrolls use a CenteringScroller. It can be built from XML
 * attributes, or from an orientation and a reverse flag.
 */
package hu.selronia.tibowa.uimanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewManager$LinearLayoutManagerSmoothScrollCenter extends LinearLayoutManager
{
    public ViewManager$LinearLayoutManagerSmoothScrollCenter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
    {
        // A new scroller is made for each call and takes the RecyclerView's context, since the
        // manager may have been built without a context.
        CenteringScroller scroller = new CenteringScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        this.startSmoothScroll(scroller);
    }

    public ViewManager$LinearLayoutManagerSmoothScrollCenter(int orientation, boolean reverseLayout)
    {
        // LinearLayoutManager does not use the context, so none is needed here.
        super(null, orientation, reverseLayout);
    }
}
