/*
 * Copies five strings from a SleepChartData into a title and four summary text views. continue_
 * sets bit 0x2 and schedules a pass through transient_. default_ takes and clears the bits under
 * the lock and, when the 0x3 mask hits, writes all five texts at once. interface_ marks nothing,
 * so no data change reaches the views through it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.SleepChartData;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.sleep.SleepWeeklyChartsView;
import app.ads2.ViewUtils2;

public final class SleepWeeklyBindingImpl extends SleepWeeklyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at 0, so nothing is pending until continue_ or another writer sets a bit.
     */
    public long dirtyFlags;

    // Maps layout view ids to their binding indices
    static {
        sViewsWithIds.put(R.id.chartContent, 6);
        sViewsWithIds.put(R.id.chartContainer, 7);
        sViewsWithIds.put(2131363886, 8);
        sViewsWithIds.put(2131364132, 9);
        sViewsWithIds.put(2131364134, 10);
        sViewsWithIds.put(2131364136, 11);
        sViewsWithIds.put(2131364127, 12);
        sViewsWithIds.put(R.id.chartDaily, 13);
        sViewsWithIds.put(2131363887, 14);
    }

    public SleepWeeklyBindingImpl(View view, SleepWeeklyChartsView chartsView, MaterialTextView titleText,
            MaterialCardView card, RelativeLayout chartLayout, MaterialTextView summaryText1,
            MaterialTextView summaryText2, MaterialTextView summaryText4, MaterialTextView summaryText3) {
        // Arguments pass by position, and summaryText4 comes before summaryText3 here. The base
        // takes summaryText3 first, so each view lands in the field of its name.
        super(view, chartsView, titleText, card, chartLayout, summaryText1, summaryText2, summaryText3,
                summaryText4);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SleepChartData viewModel = this.viewModel;
        long textDirty = dirtyFlags & 3L;
        String title;
        String thirdSummary;
        String fourthSummary;
        String firstSummary;
        String secondSummary;
        // A null model with a pending bit still rewrites all five views, since the null branch
        // feeds the writes below.
        if (textDirty != 0L && viewModel != null) {
            // config is cast to String, so a config holding any other type throws a
            // ClassCastException here.
            title = (String) viewModel.config;
            thirdSummary = viewModel.sumTitle;
            fourthSummary = viewModel.avgTitle;
            firstSummary = viewModel.minTitle;
            secondSummary = viewModel.maxTitle;
        } else {
            title = null;
            thirdSummary = null;
            fourthSummary = null;
            secondSummary = null;
            firstSummary = null;
        }
        // All five are written together, null included. minTitle goes to summaryText1, maxTitle to
        // summaryText2, avgTitle to summaryText4 and sumTitle to summaryText3.
        if (textDirty != 0L) {
            ViewUtils2.setTextIfChanged(titleText, title);
            ViewUtils2.setTextIfChanged(summaryText1, firstSummary);
            ViewUtils2.setTextIfChanged(summaryText2, secondSummary);
            ViewUtils2.setTextIfChanged(summaryText4, fourthSummary);
            ViewUtils2.setTextIfChanged(summaryText3, thirdSummary);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // No slot is observed, so every change report returns false and sets no bit.
        return false;
    }

    @Override
    public final boolean package__2() {
        // Returns true for any set bit, including bits outside the 0x3 mask that default_ would
        // clear without writing.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
