/*
 * A RelativeLayout that, in mode 0, rewrites the width and height of children that use
 * AlignmentLayoutParams to a fraction of a base size before the normal RelativeLayout measure. Any
 * other mode measures unchanged.
 */
package app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class ScaledRelativeLayout extends RelativeLayout {
    public final int mode;

    public ScaledRelativeLayout(Context context, int i) {
        super(context);
        this.mode = i;
    }

    /**
     * The base is i when positive, the parent size i2 for -1 (MATCH_PARENT), or the child's
     * measured size i3 for -2 (WRAP_CONTENT) when that is nonzero; other cases return null.
     * Example: -1 with f 0.5 and i2 400 gives 200.
     */
    public static Integer resolveSize(int i, float f, int i2, int i3) {
        if (i <= 0) {
            if (i == -1) {
                i = i2;
            } else {
                if (i != -2 || i3 == 0) {
                    return null;
                }
                i = i3;
            }
        }
        if (i != 0) {
            return Math.round(i * f);
        }
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            case 0:
                int size = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                int size2 = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
                for (int i = 0; i < getChildCount(); i++) {
                    View childAt = getChildAt(i);
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    if (layoutParams instanceof AlignmentLayoutParams) {
                        AlignmentLayoutParams partLayoutParams = (AlignmentLayoutParams) layoutParams;
                        Integer resolveSize;
                        float f = partLayoutParams.widthWeight;
                        // Only weights strictly between 0 and 1 apply. A WRAP_CONTENT child is
                        // resolved only while its width is still -2, so a scaled value is not
                        // scaled again. Its base is the measured width from an earlier pass, so a
                        // first pass that measured 0 leaves it unchanged.
                        if (f > 0.0f && f < 1.0f && (partLayoutParams.widthType != -2 || partLayoutParams.width == -2) && (resolveSize = resolveSize(partLayoutParams.widthType, f, size, childAt.getMeasuredWidth())) != null) {
                            partLayoutParams.width = resolveSize.intValue();
                        }
                        float f2 = partLayoutParams.heightWeight;
                        if (f2 > 0.0f && f2 < 1.0f && (partLayoutParams.heightType != -2 || partLayoutParams.height == -2) && (resolveSize = resolveSize(partLayoutParams.heightType, f2, size2, childAt.getMeasuredHeight())) != null) {
                            partLayoutParams.height = resolveSize.intValue();
                        }
                    }
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }
}
