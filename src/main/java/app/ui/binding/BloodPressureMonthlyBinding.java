/*
 * Binds a chart-data model's seven text fields onto a monthly blood-pressure card, driven by a bit
 * mask of pending changes. The constructor picks the views out of a positional array. It then
 * calls continue_, which marks a full rebind and requests a pass. default_ takes and clears the
 * mask, and writes the texts only when a model bit is set. package__2 reports whether any bit is
 * still waiting.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import chart.BloodPressureChartData;

import hu.selronia.tibowa.ui.blood_pressure.BloodPressureMonthlyChartsView;

public final class BloodPressureMonthlyBinding extends BloodPressureChartsBinding {

    /**
     * Gives the array slot, 8 to 20, for each listed view id; the slots below 8 are not listed
     * here. The constructor reads slots 0 to 8 and 19.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's continue_ call replaces it with 0x2 before
     * any pass reads it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap.put(2131363919, 8);
        viewIdIndexMap.put(2131363883, 9);
        viewIdIndexMap.put(2131363886, 10);
        viewIdIndexMap.put(2131363903, 11);
        viewIdIndexMap.put(2131363880, 12);
        viewIdIndexMap.put(2131363899, 13);
        viewIdIndexMap.put(2131363876, 14);
        viewIdIndexMap.put(2131363901, 15);
        viewIdIndexMap.put(2131363878, 16);
        viewIdIndexMap.put(2131363897, 17);
        viewIdIndexMap.put(2131363874, 18);
        viewIdIndexMap.put(2131362279, 19);
        viewIdIndexMap.put(2131363887, 20);
    }

    public BloodPressureMonthlyBinding(View view) {
        // Asks for 21 slots, one more than index 20, the highest index in viewIdIndexMap.
        this(view, androidx.databinding.lpt6.volatile_(view, 21, viewIdIndexMap));
    }

    private BloodPressureMonthlyBinding(View view, Object[] bindings) {
        super(view,
                (BloodPressureMonthlyChartsView) bindings[19],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[1],
                (MaterialCardView) bindings[0],
                (RelativeLayout) bindings[8]
        );
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.averageView.setTag(null);
        this.maxView.setTag(null);
        this.minView.setTag(null);
        this.highView.setTag(null);
        this.lowView.setTag(null);
        this.cardView.setTag(null);
        // continue_ runs last, so the first pass is requested only after super has assigned every
        // view field.
        this.class_(view);
        this.continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits collapse into the full-rebind bit 0x2.
            // default_ tests that bit together with 0x1 through mask 3.
            dirtyFlags = 0x2L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared under one lock, so a change flagged during the pass
            // stays set for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BloodPressureChartData model = this.model;
        long modelDirty = dirtyFlags & 3L;
        String minTitle;
        String lowText;
        String maxTitle;
        String averageText;
        String dateText;
        String avgTitle;
        String titleText;

        // When the mask is dirty but the model is null, all seven texts fall to null below, which
        // empties the card.
        if (modelDirty != 0L && model != null) {
            minTitle = model.minTitle;
            lowText = (String) model.lowText;
            maxTitle = model.maxTitle;
            averageText = model.averageText;
            dateText = model.dateText;
            avgTitle = model.avgTitle;
            titleText = model.titleText;
        } else {
            minTitle = null;
            lowText = null;
            maxTitle = null;
            titleText = null;
            averageText = null;
            dateText = null;
            avgTitle = null;
        }

        if (modelDirty != 0L) {
            ViewUtils2.setTextIfChanged(this.titleView, titleText);
            ViewUtils2.setTextIfChanged(this.dateView, dateText);
            ViewUtils2.setTextIfChanged(this.averageView, averageText);
            ViewUtils2.setTextIfChanged(this.maxView, avgTitle);
            ViewUtils2.setTextIfChanged(this.minView, maxTitle);
            ViewUtils2.setTextIfChanged(this.highView, minTitle);
            ViewUtils2.setTextIfChanged(this.lowView, lowText);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // No observed fields exist here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
