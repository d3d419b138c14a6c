/*
 * Binds a blood oxygen summary card. A static table maps layout ids to slots in a 13-entry view
 * array, and the constructor casts those slots into the views held by BloodOxygenWeeklyBinding.
 * default_ then copies four text fields of the current summary into the text views. All state is
 * the dirtyFlags word, guarded by the instance lock: continue_ sets it and calls transient_,
 * package__2 reports whether it is non-zero, and default_ takes and clears it before writing
 * views. interface_ reports no observed-field change, so within this class continue_ is what marks
 * work pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import chart.BloodOxygenChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenWeeklyChartsView;

public final class BloodOxygenFragmentBinding extends BloodOxygenWeeklyBinding {

    /**
     * Starts with every bit set, so package__2 reports pending work until the constructor's
     * continue_ call narrows the word to 0x2.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    static {
        // Keys are layout ids and values are slots in the array that volatile_ fills; slots 0 to 4
        // are not named in this table.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.chartContent, 5);
        viewIds.put(R.id.chartContainer, 6);
        viewIds.put(2131363886, 7);
        viewIds.put(2131363890, 8);
        viewIds.put(2131363893, 9);
        viewIds.put(2131363869, 10);
        viewIds.put(R.id.chartDaily, 11);
        viewIds.put(2131363887, 12);
    }

    public BloodOxygenFragmentBinding(View root) {
        // 13 is the array size, one more than the highest slot, 12, named in viewIds.
        this(root, volatile_(root, 13, viewIds));
    }

    // The views are looked up once and shared between the super call and the body.
    private BloodOxygenFragmentBinding(View root, Object[] bindings) {
        super(root,
                (BloodOxygenWeeklyChartsView) bindings[11],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[1],
                (MaterialCardView) bindings[0],
                (RelativeLayout) bindings[5]);
        AppCompatImageView startImage = (AppCompatImageView) bindings[10];
        LinearLayoutCompat toolsContainer = (LinearLayoutCompat) bindings[6];
        AppCompatImageView firstToolImage = (AppCompatImageView) bindings[7];
        AppCompatImageView trailingImage = (AppCompatImageView) bindings[12];
        AppCompatImageView secondToolImage = (AppCompatImageView) bindings[8];
        AppCompatImageView thirdToolImage = (AppCompatImageView) bindings[9];
        this.titleText.setTag(null);
        valueText.setTag(null);
        subtitleText.setTag(null);
        unitText.setTag(null);
        cardView.setTag(null);
        class_(root);
        // Sets bit 0x2, which falls inside mask 0x3 in default_, so the first pass writes all four
        // texts.
        continue_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        transient_();
    }


    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }


    @Override
    public final void default_() {
        // Copying the flags and zeroing them under the lock means a bit set while the views are
        // being written stays for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String summaryUnit = null;
        CharSequence summaryValue = null;
        BloodOxygenChartData summary = this.summary;
        CharSequence summaryVariance = null;
        CharSequence summaryTitle = null;
        // With flags 0x2 after construction the test passes; a null summary leaves all four values
        // null, and null is then handed to each text view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (summary != null) {
                summaryUnit = (String) summary.config;
                summaryVariance = summary.minTitle;
                summaryTitle = summary.avgTitle;
                summaryValue = summary.maxTitle;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleText gets avgTitle, valueText gets maxTitle, subtitleText gets minTitle, and
            // unitText gets config cast to String, which throws ClassCastException if config holds
            // another type.
            ViewUtils2.setTextIfChanged(this.titleText, summaryTitle);
            ViewUtils2.setTextIfChanged(valueText, summaryValue);
            ViewUtils2.setTextIfChanged(this.subtitleText, summaryVariance);
            ViewUtils2.setTextIfChanged(this.unitText, summaryUnit);
        }
    }
}
