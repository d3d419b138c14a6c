/*
 * Fills the step details header from a StepChartData: a title, a goal text, a sum text, an info
 * icon and a goal-reached icon. Construction fills 18 view slots, clears the tags of the six bound
 * views and calls continue_, which sets dirty bit 2 and calls transient_. default_ snapshots the
 * bits and derives every value from the chart data in one pass, writing them only when bit 1 or 2
 * is set. interface_ accepts no notifications, so none of them sets a dirty bit.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ViewUtils2;
import chart.StepChartData;
import app.util2.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.step.StepDailyAndDetailsChartsView;

public final class StepDailyAndDetailsBindingImpl extends StepDailyAndDetailsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public final void continue_() {
        synchronized (this) {
            // 2 & 3 is nonzero, so the next pass writes every bound view.
            this.dirtyFlags = 2;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long longValue;
        CharSequence charSequence;
        boolean z;
        CharSequence charSequence2;
        synchronized (this) {
            // Read and cleared under the lock, so bits set during the pass wait for the next one.
            longValue = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StepChartData chartData = this.viewModel;
        long j10 = longValue & 3;
        Drawable drawable = null;
        Drawable drawable2 = null;
        String title = null;
        if (j10 != 0) {
            if (chartData != null) {
                // config is cast to String for the title; the cast fails if it holds another type.
                String title2 = (String) chartData.config;
                charSequence2 = chartData.goalTitle;
                charSequence = chartData.sumTitle;
                title = title2;
            } else {
                charSequence = null;
                charSequence2 = null;
            }
            z = chartData != null;
            if (j10 != 0) {
                // Example: with chart data, 40 adds bits 8 and 32, which load both icons below.
                // With none, 20 adds bits 4 and 16, and no check below tests those, so no drawable
                // is loaded.
                longValue |= z ? 40L : 20L;
            }
        } else {
            z = false;
            charSequence = null;
            charSequence2 = null;
        }
        if ((longValue & 8) != 0) {
            // With a null chartData the resource id passed is 0.
            drawable2 = AppUtils.loadDrawable(this.d.getContext(), chartData != null ? chartData.iconRes : 0);
        }
        if ((longValue & 32) != 0) {
            // Example: a goalPercent of 100 or more picks the first drawable resource, 99 picks
            // the second, and a null chartData also picks the second.
            boolean z10 = chartData != null && chartData.goalPercent >= 100;
            if ((longValue & 32) != 0) {
                longValue |= z10 ? 128L : 64L;
            }
            drawable = AppUtils.loadDrawable(this.summaryIcon.getContext(), z10 ? 2131231472 : 2131231473);
        }
        Drawable drawable3 = null;
        long j11 = longValue & 3;
        if (j11 != 0) {
            // Without chart data both icons are cleared, even if a drawable was loaded above.
            if (!z) {
                drawable2 = null;
            }
            if (!z) {
                drawable = null;
            }
            // From here drawable3 holds the info icon and drawable2 the summary icon; the two
            // variables swap roles.
            drawable3 = drawable2;
            drawable2 = drawable;
        }
        if (j11 != 0) {
            // Texts go through setTextIfChanged, while both icons are set unconditionally, null
            // included.
            this.infoIcon.setImageDrawable(drawable3);
            ViewUtils2.setTextIfChanged(this.titleText, title);
            ViewUtils2.setTextIfChanged(this.summaryText, charSequence2);
            this.summaryIcon.setImageDrawable(drawable2);
            ViewUtils2.setTextIfChanged(this.footerText, charSequence);
        }
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 6);
        sparseIntArray.put(R.id.toolbar, 7);
        sparseIntArray.put(R.id.summaryCard, 8);
        sparseIntArray.put(R.id.chartHeader, 9);
        sparseIntArray.put(R.id.chartContainer, 10);
        sparseIntArray.put(2131364125, 11);
        sparseIntArray.put(R.id.chartToggle, 12);
        sparseIntArray.put(R.id.chartDetails, 13);
        sparseIntArray.put(R.id.chartScroll, 14);
        sparseIntArray.put(R.id.chartDaily, 15);
        sparseIntArray.put(2131363887, 16);
        sparseIntArray.put(R.id.recyclerView, 17);
    }

    /** Binds an inflated step details layout: slots 0 to 5 are its tagged views, 6 to 17 its ids. */
    public StepDailyAndDetailsBindingImpl(@NonNull View view) {
        this(view, lpt6.volatile_(view, 18, sViewsWithIds));
    }

    private StepDailyAndDetailsBindingImpl(View view, Object[] views) {
        // Each cast pairs a slot with the type at that parameter position, which is not slot
        // order. A layout change that moves a view to another slot makes its cast fail.
        this(view, (StepDailyAndDetailsChartsView) views[15], (StepDailyAndDetailsChartsView) views[13], (CoordinatorLayout) views[0], (LinearLayoutCompat) views[10], (AppCompatImageView) views[1], (MaterialButton) views[12], (MaterialTextView) views[2], (HorizontalScrollView) views[14], (RelativeLayout) views[9], (RecyclerView) views[17], (MaterialTextView) views[3], (AppCompatImageView) views[4], (MaterialTextView) views[5]);
        this.chartsContainer.setTag(null);
        this.infoIcon.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        this.summaryIcon.setTag(null);
        this.summaryText.setTag(null);
        class_(view);
        continue_();
    }

    public StepDailyAndDetailsBindingImpl(@NonNull View view, StepDailyAndDetailsChartsView stepDailyAndDetailsChartsView, StepDailyAndDetailsChartsView stepDailyAndDetailsChartsView2, CoordinatorLayout coordinatorLayout, LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView, MaterialButton materialButton, MaterialTextView materialTextView, HorizontalScrollView horizontalScrollView, RelativeLayout relativeLayout, RecyclerView recyclerView, MaterialTextView materialTextView2, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView3) {
        super(view, stepDailyAndDetailsChartsView, stepDailyAndDetailsChartsView2, coordinatorLayout, linearLayoutCompat, appCompatImageView, materialButton, materialTextView, horizontalScrollView, relativeLayout, recyclerView, materialTextView2, appCompatImageView2, materialTextView3);
    }

    @Override
    public final boolean interface_(int i10, int i11, Object obj) {
        return false;
    }
}
