/*
 * Accessibility delegate for a ViewPager. It reports the pager as scrollable only when the adapter
 * has more than one page, offers forward and backward actions according to canScrollHorizontally,
 * and carries out those actions by moving mCurItem one step. Each callback first calls the base
 * AccessibilityDelegateCompat, and performAccessibilityAction handles paging only when the base
 * class did not consume the action.
 */
package androidx.viewpager.widget;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class com4_2 extends androidx.core.view.AccessibilityDelegateCompat {
    public final ViewPager throws_;

    public com4_2(final ViewPager viewPager) {
        this.throws_ = viewPager;
    }

    @Override
    public final void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // The class name is fixed to the pager class whatever concrete view is passed in.
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
        final ViewPager viewPager = this.throws_;
        final PagerAdapter mAdapter = viewPager.mAdapter;
        // itemCount acts as a flag, not a count: it becomes 1 only for a non-null adapter with two
        // or more pages, so a one-page adapter produces a non-scrollable event.
        int itemCount = 0;
        if (mAdapter != null && mAdapter.getCount() > 1) {
            itemCount = 1;
        }
        accessibilityEvent.setScrollable(itemCount != 0);
        // Only for event type 4096 are the item count and the from/to indexes added, and both
        // indexes are set to mCurItem.
        if (accessibilityEvent.getEventType() == 4096) {
            // The adapter is read again and null-checked, so with no adapter the event carries no
            // count or indexes.
            final PagerAdapter mAdapter2 = viewPager.mAdapter;
            if (mAdapter2 != null) {
                accessibilityEvent.setItemCount(mAdapter2.getCount());
                accessibilityEvent.setFromIndex(viewPager.mCurItem);
                accessibilityEvent.setToIndex(viewPager.mCurItem);
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setClassName("androidx.viewpager.widget.ViewPager");
        final ViewPager viewPager = this.throws_;
        info.setScrollable(viewPager.mAdapter != null && viewPager.mAdapter.getCount() > 1);
        // Action 4096 is offered only when the pager can scroll in the positive direction, which
        // matches the handler below that moves to the next item.
        if (viewPager.canScrollHorizontally(1)) {
            info.addAction(4096);
        }
        if (viewPager.canScrollHorizontally(-1)) {
            info.addAction(8192);
        }
    }

    @Override
    public final boolean performAccessibilityAction(final View view, final int n, final Bundle bundle) {
        // Returning early lets the base delegate claim standard actions before any paging logic
        // runs.
        if (super.performAccessibilityAction(view, n, bundle)) {
            return true;
        }
        final ViewPager viewPager = this.throws_;
        // Any action other than 4096 or 8192, or one whose direction cannot scroll, falls through
        // and returns false.
        if (n != 4096) {
            if (n == 8192 && viewPager.canScrollHorizontally(-1)) {
                // Moves back one item, for example from mCurItem 3 to 2; the
                // canScrollHorizontally(-1) check keeps this from running when the pager reports
                // it cannot scroll backward.
                viewPager.setCurrentItem(viewPager.mCurItem - 1);
                return true;
            }
        } else if (viewPager.canScrollHorizontally(1)) {
            viewPager.setCurrentItem(viewPager.mCurItem + 1);
            return true;
        }
        return false;
    }
}
