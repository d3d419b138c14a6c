/*
 * Item decoration that adds space between rows of the watch face list, choosing the space by row
 * position and view type. The first row gets no offset, and neither does the last row unless
 * last-item decoration is on. Other rows get space measured in divider thicknesses.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.android.material.internal.ViewUtils;

/**
 * Divider spacing for the watch face edit list. Only valid on a RecyclerView whose adapter is a
 * WatchFaceElementAdapter; any other adapter makes the cast below throw ClassCastException.
 */
public final class WatchFaceDividerDecoration extends MaterialDividerItemDecoration {


    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                     @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // NO_POSITION is returned for a view that is being removed; such views, and a list without
        // an adapter, get an empty rect.
        int index = parent.getChildAdapterPosition(view);
        WatchFaceElementAdapter adapter2 =
                (WatchFaceElementAdapter) parent.getAdapter();
        if (index == RecyclerView.NO_POSITION || adapter2 == null) {
            outRect.setEmpty();
        } else {
            int itemViewType = adapter2.getItemViewType(index);
            int count = adapter2.getItemCount();

            if (index == RecyclerView.NO_POSITION || ((index == count - 1) && !isLastItemDecorated())) {
                outRect.setEmpty();
            } else if (index > 0) {
                if (getOrientation() == RecyclerView.VERTICAL) {
                    // Rows of type 0 get six divider thicknesses of space above them
                    outRect.top = (itemViewType == 0) ? (getDividerThickness() * 6) : 0;
                    // With a 2 px divider, a type 0 row gets 12 px above and 2 px below, a type 1
                    // row gets 0 above and 2 below, and any other type gets nothing.
                    outRect.bottom = (itemViewType == 0 || itemViewType == 1) ? getDividerThickness() : 0;
                } else {
                    // In a horizontal list the gap goes on the left in right-to-left layouts and
                    // on the right otherwise.
                    if (ViewUtils.isLayoutRtl(parent)) {
                        outRect.left = getDividerThickness();
                    } else {
                        outRect.right = getDividerThickness();
                    }
                }
            } else {
                // Index 0 gets no offset, so no space appears before the first row.
                outRect.setEmpty();
            }
        }
    }

    public WatchFaceDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
