/*
 * Smooth scroller whose per-view offset lines up the child's center with a center point computed
 * from the box bounds, ignoring snapPreference.
 */
package hu.selronia.tibowa.uimanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Linear smooth scroller that tries to center child views in the RecyclerView.
 */
public final class CenteringScroller extends LinearSmoothScroller {

   public CenteringScroller(Context context) {
      super(context);
   }

   @Override
   public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
      int containerCenter = android.support.v4.media.Com1_2.default_(boxEnd, boxStart, 2, boxStart);
      // Midpoint by truncating division, e.g. viewStart 100 and viewEnd 301 give 200.
      int viewCenter = viewStart + (viewEnd - viewStart) / 2;
      // Positive when the view center lies before the container center.
      return containerCenter - viewCenter;
   }
}
