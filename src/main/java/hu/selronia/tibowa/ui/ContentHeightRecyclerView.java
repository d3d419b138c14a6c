package hu.selronia.tibowa.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list as tall as its tallest laid-out item (plus padding), so that a horizontal row of cards
 * of different heights is not cut to the first one's.
 */
public class ContentHeightRecyclerView extends RecyclerView {

    public ContentHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ContentHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            tallest = Math.max(tallest, getChildAt(i).getMeasuredHeight());
        }
        if (tallest > 0 && View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), tallest + getPaddingTop() + getPaddingBottom());
        }
    }
}
