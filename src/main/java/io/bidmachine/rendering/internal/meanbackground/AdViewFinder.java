package io.bidmachine.rendering.internal.meanbackground;

import android.view.View;
import android.view.ViewGroup;

public final class AdViewFinder {

    /**
     * Returns the child of the view tagged "ads" with the largest measured area, the tagged view itself
     * when no child has a positive area, or {@code root} when no such view exists.
     */
    public static View findLargestAdView(final View root) {
        View view = root.findViewWithTag("ads");
        if (view == null) return root;
        ViewGroup viewGroup = (ViewGroup) view;
        View largest = viewGroup;
        // Measured sizes are 0 before measuring, so an unmeasured tree yields the tagged view
        // itself.
        int area = 0;
        int childCount = viewGroup.getChildCount();
        int index = 0;
        while (index < childCount) {
            View child = viewGroup.getChildAt(index);
            int area1 = child.getMeasuredWidth();
            int area2 = child.getMeasuredHeight();
            int areaNew = area1 * area2;
            // Strict comparison keeps the first child on ties. Example: 300x250 (75000) beats
            // 320x50 (16000).
            if (areaNew > area) {
                largest = child;
                area = areaNew;
            }
            index++;
        }
        return largest;
    }
}
