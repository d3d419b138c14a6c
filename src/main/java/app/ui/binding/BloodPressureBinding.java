/*
 * Binds a weekly blood pressure card. A static table maps view ids to slots in a lookup array, and
 * the constructor casts those slots into the base class's views. default_ then copies seven texts
 * from the chart data onto seven labels. A dirty-flag word guarded by the instance lock links the
 * calls: continue_ marks everything stale and requests a rebind, package__2 reports pending work,
 * and default_ takes and clears the flags before writing views.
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
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureWeeklyChartsView;

public final class BloodPressureBinding extends BloodPressureWeeklyBinding {
    /**
     * Only slots 8 to 20 are keyed here; of those, the constructor uses slot 8 as the chart layout
     * and slot 19 as the weekly chart view.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.chartContent, 8);
        viewIdToIndex.put(R.id.chartContainer, 9);
        viewIdToIndex.put(2131363886, 10);
        viewIdToIndex.put(2131363903, 11);
        viewIdToIndex.put(2131363880, 12);
        viewIdToIndex.put(2131363899, 13);
        viewIdToIndex.put(2131363876, 14);
        viewIdToIndex.put(2131363901, 15);
        viewIdToIndex.put(2131363878, 16);
        viewIdToIndex.put(2131363897, 17);
        viewIdToIndex.put(2131363874, 18);
        viewIdToIndex.put(R.id.chartDaily, 19);
        viewIdToIndex.put(2131363887, 20);
    }

    public BloodPressureBinding(View view) {
        // Fills a 21-element array, one slot per indexed view, from the root using the id table,
        // before the private constructor runs.
        this(view, androidx.databinding.lpt6.volatile_(view, 21, viewIdToIndex));
    }

    // The views are mapped once and then handed to the base constructor.
    private BloodPressureBinding(View view, Object[] bindings) {
        super(view, (BloodPressureWeeklyChartsView) bindings[19], (MaterialTextView) bindings[7], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[6], (MaterialTextView) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[1], (MaterialCardView) bindings[0], (RelativeLayout) bindings[8]);
        // All bits set so the first pass treats every binding as changed; continue_ below then
        // overwrites it with 2.
        this.dirtyFlags = -1;
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.card.setTag(null);
        class_(view);
        // Must run after the views are stored, because it marks the flags and asks for a rebind
        // that reads those fields.
        continue_();
    }

    @Override // androidx.databinding.lpt6
    public final void continue_() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        transient_();
    }

    @Override // androidx.databinding.lpt6
    public final boolean package__2() {
        synchronized (this) {
            // Any nonzero bit, such as the 2 set by continue_, means a rebind is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // No observed fields are registered, so a change notification never flags a rebind.
        return false;
    }

    @Override // androidx.databinding.lpt6
    public final void default_() {
        String typeAvg;
        String typeMax;
        String typeMin;
        String medMin;
        String medMax;
        String medReferences;
        String medAvg;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot, then zero, under the lock, so flags raised while the views below are
            // written are kept for the next pass instead of lost.
            this.dirtyFlags = 0;
        }
        BloodPressureChartData bloodPressureChartData = this.viewModel;
        // Only the low two bits matter; for example, after continue_ the flags are 2, 2 & 3 is 2,
        // and every label is rewritten.
        long dirtyFlags2 = dirtyFlags & 3;
        // With no chart data every text stays null, so each label is passed null rather than left
        // untouched.
        if (dirtyFlags2 == 0 || bloodPressureChartData == null) {
            typeMin = null;
            typeMax = null;
            typeAvg = null;
            medAvg = null;
            medReferences = null;
            medMin = null;
            medMax = null;
        } else {
            // The period title reaches label7; the six texts are the systolic and diastolic
            // min/max/avg that the chart data's producer fills (systolic to labels 6, 5, 4,
            // diastolic to labels 1, 2, 3).
            typeMin = bloodPressureChartData.minSystolicText;
            typeMax = (String) bloodPressureChartData.config;
            typeAvg = bloodPressureChartData.maxSystolicText;
            medAvg = bloodPressureChartData.avgDiastolicText;
            medReferences = bloodPressureChartData.maxDiastolicText;
            medMin = bloodPressureChartData.avgSystolicText;
            medMax = bloodPressureChartData.minDiastolicText;
        }
        // Same mask as above, so labels are written only on a pass that saw bit 1 or bit 2.
        if (dirtyFlags2 != 0) {
            ViewUtils2.setTextIfChanged(this.label1, medMax);
            ViewUtils2.setTextIfChanged(this.label2, medReferences);
            ViewUtils2.setTextIfChanged(this.label3, medAvg);
            ViewUtils2.setTextIfChanged(this.label4, medMin);
            ViewUtils2.setTextIfChanged(this.label5, typeAvg);
            ViewUtils2.setTextIfChanged(this.label6, typeMin);
            ViewUtils2.setTextIfChanged(this.label7, typeMax);
        }
    }
}
