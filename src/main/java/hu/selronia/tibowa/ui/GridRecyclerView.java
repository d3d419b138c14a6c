package hu.selronia.tibowa.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView} that supports grid layout animations.
 *
 */

public class GridRecyclerView extends RecyclerView {

    /**
     * Constructor.
     *
     * @param context  The context.
     * @param attrs    The associated attribute set.
     */
    public GridRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Attaches the layout animation parameters to the {@link View}.
     * <p>
     * If there is no adapter or the layout manager is not a {@link GridLayoutManager},
     * we revert to the default behavior.
     *
     * @param child  The view to which to attach the parameters.
     * @param params The set of parameters created by the layout manager's animation controller to
     *               be attached to the view.
     * @param index  The index of the view in its parent's list of children.
     * @param count  The total number of children in the parent.
     */
    @Override
    public final void attachLayoutAnimationParameters(final View child,
                                                      final ViewGroup.LayoutParams params, final int index,
                                                      final int count) {
        final LayoutManager layoutManager = getLayoutManager();
        if (getAdapter() != null && layoutManager instanceof GridLayoutManager) {

            GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            // If there are no layout animations installed on this ViewGroup, the
            // {@code layoutAnimationParameters} will be null.
            if (null == animationParams) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            animationParams.count = count;
            animationParams.index = index;

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final int columns = gridLayoutManager.getSpanCount();
            animationParams.columnsCount = columns;
            // Integer division, rounded up. GridLayoutManager keeps the span count at 1 or more, so this never
            // divides by zero.
            final int rows = animationParams.rowsCount = (count + columns - 1) / columns;

            // Column and row are counted from the last child
            final int reversePosition = count - 1 - index;
            // Example: count 6, columns 3. Index 5 gives reverse 0, so column 2, row 1. Index 0
            // gives reverse 5, so column 0, row 0.
            animationParams.column = columns - 1 - reversePosition % columns;
            animationParams.row = rows - 1 - reversePosition / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
