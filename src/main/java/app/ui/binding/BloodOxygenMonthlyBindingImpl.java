/*
 * Fills the four text views of a monthly blood-oxygen card from a BloodOxygenChartData view model.
 * Construction resolves the views into an object array and casts them by slot into the parent
 * constructor. It then clears their tags and calls class_ and continue_; continue_ sets the dirty
 * bits and calls transient_. default_ takes and clears the dirty bits under the lock and writes
 * text only when bit 1 or bit 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenMonthlyChartsView;

import chart.BloodOxygenChartData;

public final class BloodOxygenMonthlyBindingImpl extends BloodOxygenMonthlyBinding {

    /**
     * Maps each view id to its slot in the array returned by volatile_. For example, chartDaily
     * maps to 11, and objects[11] is the slot cast to the chart view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.chartContent, 5);
        viewIdMap.put(R.id.chartContainer, 6);
        viewIdMap.put(2131363886, 7);
        viewIdMap.put(2131363890, 8);
        viewIdMap.put(2131363893, 9);
        viewIdMap.put(2131363869, 10);
        viewIdMap.put(R.id.chartDaily, 11);
        viewIdMap.put(2131363887, 12);
    }

    /**
     * Starts as -1 with every bit set, so package__2 reports pending work until continue_ replaces
     * it with 2.
     */
    public long dirtyFlags = -1L;

    public BloodOxygenMonthlyBindingImpl(View view) {
        this(view, lpt6.volatile_(view, 13, viewIdMap));
    }

    private BloodOxygenMonthlyBindingImpl(View view, Object[] objects) {
        super(
                view,
                (BloodOxygenMonthlyChartsView) objects[11],
                (MaterialTextView) objects[4],
                (MaterialTextView) objects[2],
                (MaterialTextView) objects[3],
                (MaterialTextView) objects[1],
                (MaterialCardView) objects[0],
                (RelativeLayout) objects[5]
        );

        this.averageText.setTag(null);
        this.maxText.setTag(null);
        this.minText.setTag(null);
        this.dateText.setTag(null);
        this.cardView.setTag(null);

        class_(view);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean interface_(int i, int i2, Object object) {
        return false;
    }

    @Override
    public final void default_() {
        // Reading and zeroing under the same lock keeps any flag set by another thread after this
        // point for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        long masked = dirtyFlags & 3L;

        String date = null;
        CharSequence title = null;
        CharSequence avg = null;
        CharSequence max = null;

        BloodOxygenChartData data = this.viewModel;

        // With a null view model every local stays null, so all four text views are set to null
        // text. Example: flags 2 gives 2 & 3 = 2; with data present, minText receives minTitle and
        // dateText the config value cast to String.
        if (masked != 0L && data != null) {
            date = (String) data.config;
            title = data.minTitle;
            avg = data.avgTitle;
            max = data.maxTitle;
        }

        if (masked != 0L) {
            ViewUtils2.setTextIfChanged(this.averageText, avg);
            ViewUtils2.setTextIfChanged(this.maxText, max);
            ViewUtils2.setTextIfChanged(this.minText, title);
            ViewUtils2.setTextIfChanged(this.dateText, date);
        }
    }
}
