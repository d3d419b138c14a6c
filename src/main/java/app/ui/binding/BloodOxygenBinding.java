/*
 * Binds a blood oxygen chart screen: the constructor resolves views from the inflated layout into
 * an index array and hands them to the base class, and executeBindings copies four text values
 * from a BloodOxygenChartData into labels. A dirty-flag word, guarded by the instance lock, ties
 * the methods together: invalidateAll sets a bit and requests a rebind, executeBindings takes and
 * clears the bits, and hasPendingBindings reports whether any remain. With a null view model the
 * four labels are given null text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ViewUtils2;
import chart.BloodOxygenChartData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDailyAndDetailsChartsView;

public final class BloodOxygenBinding extends BloodOxygenBindingBase  {

    /**
     * Maps layout view ids to slots 5 to 19 of the array the constructor reads; slots 0 to 4,
     * which the constructor also reads, have no entry here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding runs.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.appBarLayout, 5);
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.summaryCard, 7);
        VIEW_IDS.put(R.id.chartHeader, 8);
        VIEW_IDS.put(R.id.chartContainer, 9);
        VIEW_IDS.put(2131363886, 10);
        VIEW_IDS.put(2131363890, 11);
        VIEW_IDS.put(2131363893, 12);
        VIEW_IDS.put(2131363869, 13);
        VIEW_IDS.put(R.id.chartToggle, 14);
        VIEW_IDS.put(R.id.chartDetails, 15);
        VIEW_IDS.put(R.id.chartScroll, 16);
        VIEW_IDS.put(R.id.chartDaily, 17);
        VIEW_IDS.put(2131363887, 18);
        VIEW_IDS.put(R.id.recyclerView, 19);
    }

    public BloodOxygenBinding(View view) {
        // The array length of 20 is what lets the constructor read bindings[19], the highest slot
        // used here and in VIEW_IDS.
        this(view, ViewDataBinding.volatile_(view, 20, VIEW_IDS));
    }

    private BloodOxygenBinding(View view, Object[] bindings) {
        super(view
                , (BloodOxygenDailyAndDetailsChartsView) bindings[17]
                , (BloodOxygenDailyAndDetailsChartsView) bindings[15]
                , (CoordinatorLayout) bindings[0]
                , (MaterialTextView) bindings[4]
                , (LinearLayoutCompat) bindings[9]
                , (MaterialButton) bindings[14]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[1]
                , (HorizontalScrollView) bindings[16]
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[19]
                );
        this.rootLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.maxLabel.setTag(null);
        this.minLabel.setTag(null);
        this.avgLabel.setTag(null);
        setRootTag(view);
        // Sets the flags to 0x2 and requests a rebind, so the first executeBindings writes all
        // four labels even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under one lock means a change made while this pass runs
        // sets fresh bits that the next pass sees instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BloodOxygenChartData viewModel = this.viewModel;
        // Only bits 0x1 and 0x2 trigger the writes; right after construction the flags are 0x2, so
        // changed is 0x2 and all four labels are set, to null if viewModel is still null.
        final long changed = dirtyFlags & 0x3L;
        String avgTitle;
        CharSequence avgValue;
        CharSequence maxTitle;
        CharSequence minTitle;

        if (changed != 0L && viewModel != null) {
            avgTitle = (String) viewModel.config;
            avgValue = viewModel.avgTitle;
            maxTitle = viewModel.maxTitle;
            minTitle = viewModel.minTitle;
        } else {
            avgTitle = null;
            avgValue = null;
            maxTitle = null;
            minTitle = null;
        }
        if (changed != 0L) {
            // The pairings come from the code, not the names: avgValue goes to titleLabel, minTitle
            // to maxLabel, maxTitle to minLabel and avgTitle to avgLabel (the base's views in
            // constructor order).
            ViewUtils2.setTextIfChanged(this.titleLabel, avgValue);
            ViewUtils2.setTextIfChanged(this.maxLabel, minTitle);
            ViewUtils2.setTextIfChanged(this.minLabel, maxTitle);
            ViewUtils2.setTextIfChanged(this.avgLabel, avgTitle);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
