/*
 * Binds a yearly pulse card to a PulseChartData, writing its config title and its min, average and
 * max titles into four text views. The constructor only hands views that were already found to the
 * superclass and queues no bind. dirtyFlags starts at 0, so nothing is pending until continue_
 * sets it to 2. default_ then takes the flags, stores 0 under the lock and, when bit 0 or bit 1 is
 * set, pushes the four strings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;

import chart.PulseChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.pulse.PulseYearlyChartsView;

public final class PulseYearlyBindingImpl extends PulseYearlyBinding {

    // View ids without bindings, mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0, so package__2 returns false until continue_ has run.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.chartContent, 5);
        sparseIntArray.put(R.id.chartContainer, 6);
        sparseIntArray.put(2131363886, 7);
        sparseIntArray.put(2131363890, 8);
        sparseIntArray.put(2131363893, 9);
        sparseIntArray.put(2131363869, 10);
        sparseIntArray.put(R.id.chartDaily, 11);
        sparseIntArray.put(2131363887, 12);
    }

    public PulseYearlyBindingImpl(View view, PulseYearlyChartsView pulseYearlyChartsView, MaterialTextView totalText, MaterialTextView averageText, MaterialTextView maxText, MaterialTextView minText, MaterialCardView cardView, RelativeLayout headerLayout) {
        super(view, pulseYearlyChartsView, totalText, averageText, maxText, minText, cardView, headerLayout);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String maxTitle = null;
        String avgTitle = null;
        String minTitle = null;
        String title = null;
        PulseChartData pulseChartData = this.viewModel;
        // Example: flags 2 with a model set gives 2 & 3 = 2, so the strings are read. Without a
        // model they stay null, and null is passed to the views below.
        if ((dirtyFlags & 3) != 0L && pulseChartData != null) {
            // config is cast to String, so another type stored there throws ClassCastException.
            title = (String) pulseChartData.config;
            minTitle = pulseChartData.minTitle;
            avgTitle = pulseChartData.avgTitle;
            maxTitle = pulseChartData.maxTitle;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewUtils2.setTextIfChanged(this.totalText, avgTitle);
            ViewUtils2.setTextIfChanged(this.averageText, maxTitle);
            ViewUtils2.setTextIfChanged(this.maxText, minTitle);
            ViewUtils2.setTextIfChanged(this.minText, title);
        }
    }
}
