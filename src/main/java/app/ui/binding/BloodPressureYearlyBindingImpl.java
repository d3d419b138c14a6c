/*
 * Binds a yearly blood-pressure summary card. The constructor gathers the layout's views into an
 * indexed array, hands them to the superclass and marks the binding dirty through continue_. The
 * dirty bits live in dirtyFlags under the instance lock: continue_ sets them before calling
 * transient_, package__2 reports whether any are pending, and default_ takes and clears them.
 * default_ then copies seven text fields of the BloodPressureChartData in viewModel into seven
 * text views. interface_ answers false for every field change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import chart.BloodPressureChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureYearlyChartsView;

public final class BloodPressureYearlyBindingImpl extends BloodPressureYearlyBinding {
    /**
     * Maps layout view ids to slots 8 to 20 of the bindings array; slots 0 to 7, cast below to a
     * card and seven text views, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set (-1); the constructor's call to continue_ replaces it with 2.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.chartContent, 8);
        sViewsWithIds.put(R.id.chartContainer, 9);
        sViewsWithIds.put(2131363886, 10);
        sViewsWithIds.put(2131363903, 11);
        sViewsWithIds.put(2131363880, 12);
        sViewsWithIds.put(2131363899, 13);
        sViewsWithIds.put(2131363876, 14);
        sViewsWithIds.put(2131363901, 15);
        sViewsWithIds.put(2131363878, 16);
        sViewsWithIds.put(2131363897, 17);
        sViewsWithIds.put(2131363874, 18);
        sViewsWithIds.put(R.id.chartDaily, 19);
        sViewsWithIds.put(2131363887, 20);
    }

    public BloodPressureYearlyBindingImpl(View root) {
        // The size 21 is one more than the highest slot, 20, in sViewsWithIds.
        this(root, androidx.databinding.lpt6.volatile_(root, 21, sViewsWithIds));
    }

    private BloodPressureYearlyBindingImpl(View root, Object[] bindings) {
        super(root, (BloodPressureYearlyChartsView) bindings[19], (MaterialTextView) bindings[7], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[6], (MaterialTextView) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[1], (MaterialCardView) bindings[0], (RelativeLayout) bindings[8]);
        this.valueOne.setTag((Object) null);
        this.valueTwo.setTag((Object) null);
        this.valueThree.setTag((Object) null);
        this.valueFour.setTag((Object) null);
        this.valueFive.setTag((Object) null);
        this.valueSix.setTag((Object) null);
        this.valueSeven.setTag((Object) null);
        this.cardView.setTag((Object) null);
        class_(root);
        // Leaves dirtyFlags at 2, so the first default_ pass matches mask 3 and passes all seven
        // texts to the views, even when no view model is set yet and every text is null.
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void default_() {
        long j;
        String maxDiastolic;
        String title;
        String minPulse;
        String maxSystolic;
        String maxPulse;
        String minSystolic;
        String minDiastolic;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BloodPressureChartData chartData = this.viewModel;
        // With neither of the bits 1 and 2 (mask 3) dirty, or no chart data, every text stays
        // null; for example j = 2 with viewModel null still passes null to all seven views below.
        if ((3 & j) == 0 || chartData == null) {
            maxDiastolic = null;
            title = null;
            minPulse = null;
            maxSystolic = null;
            maxPulse = null;
            minSystolic = null;
            minDiastolic = null;
        } else {
            minSystolic = chartData.minSystolicText;
            // config must hold a String or null here, or this cast throws ClassCastException.
            title = (String) chartData.config;
            minDiastolic = chartData.minDiastolicText;
            maxSystolic = chartData.maxSystolicText;
            maxDiastolic = chartData.maxDiastolicText;
            // The chart data holds no pulse texts; the two locals named for pulse show the
            // systolic and diastolic averages its producer fills beside the min/max texts.
            minPulse = chartData.avgSystolicText;
            maxPulse = chartData.avgDiastolicText;
        }
        if ((j & 3) != 0) {
            // The views are filled crosswise: valueOne and valueFour take the two average texts,
            // valueTwo and valueThree the maxima, valueFive and valueSix the minima, and
            // valueSeven the title.
            ViewUtils2.setTextIfChanged(this.valueOne, maxPulse);
            ViewUtils2.setTextIfChanged(this.valueTwo, maxDiastolic);
            ViewUtils2.setTextIfChanged(this.valueThree, maxSystolic);
            ViewUtils2.setTextIfChanged(this.valueFour, minPulse);
            ViewUtils2.setTextIfChanged(this.valueFive, minDiastolic);
            ViewUtils2.setTextIfChanged(this.valueSix, minSystolic);
            ViewUtils2.setTextIfChanged(this.valueSeven, title);
        }
    }
}
