/*
 * Adds the padding dimension as right-hand spacing after every item except the last in a
 * RecyclerView.
 */
package app.purchase;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 4 items, positions 0 to 2 get the padding and position 3 gets none. The adapter
        // must be set when this runs.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.right = (int) parent.getResources().getDimension(R.dimen.padding);
        }
    }
}
