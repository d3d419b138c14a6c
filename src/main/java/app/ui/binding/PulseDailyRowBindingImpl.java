/*
 * Writes the four text views of a daily pulse row from a PulseChartData view model. It follows the
 * same pattern as the monthly blood-oxygen implementation but adds a MaterialButton taken from
 * slot 11 of the resolved view array. The constructor clears tags on five views, then calls class_
 * and continue_, which sets the dirty bits to 2 and calls transient_. default_ consumes the bits
 * under the lock before writing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.lpt6;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.pulse.PulseDailyAndDetailsChartsView;

import chart.PulseChartData;

public final class PulseDailyRowBindingImpl extends PulseDailyRowBinding {

    /**
     * Values are slots in the array from volatile_, which is sized 14, so slot 13 is the highest
     * usable. Example: actionButton maps to 11, the slot cast to MaterialButton.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.chartContent, 5);
        viewIdMap.put(R.id.chartContainer, 6);
        viewIdMap.put(2131363886, 7);
        viewIdMap.put(2131363890, 8);
        viewIdMap.put(2131363893, 9);
        viewIdMap.put(2131363869, 10);
        viewIdMap.put(R.id.actionButton, 11);
        viewIdMap.put(R.id.chartDaily, 12);
        viewIdMap.put(2131363887, 13);
    }

    /**
     * -1 sets every bit, so package__2 is true right after construction.
     */
    public long dirtyFlags = -1L;

    public PulseDailyRowBindingImpl(@NonNull final View view) {
        this(view, lpt6.volatile_(view, 14, viewIdMap));
    }

    private PulseDailyRowBindingImpl(View view, Object[] objects) {
        super(view,
                (PulseDailyAndDetailsChartsView) objects[12],
                (MaterialTextView) objects[4],
                (MaterialButton) objects[11],
                (MaterialTextView) objects[2],
                (MaterialTextView) objects[3],
                (MaterialTextView) objects[1],
                (MaterialCardView) objects[0],
                (RelativeLayout) objects[5]);

        this.titleText.setTag(null);

        this.minText.setTag(null);

        this.maxText.setTag(null);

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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean interface_(int i, int i2, Object object) {
        return false;
    }

    @Override
    public final void default_() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 2 comes from continue_ and bit 1 is the only other bit this mask admits. Any other
        // bit alone, such as 4, gives 0 here and leaves the views untouched.
        long dataMask = dirty & 3L;

        String date = null;
        CharSequence title = null;
        CharSequence min = null;
        CharSequence max = null;

        PulseChartData data = this.viewModel;

        if (dataMask != 0L && data != null) {
            date = (String) data.config;
            title = data.minTitle;
            min = data.avgTitle;
            max = data.maxTitle;
        }

        // By source field, titleText receives avgTitle, minText maxTitle and maxText minTitle,
        // while dateText gets the config value cast to String. Null data clears all four.
        if (dataMask != 0L) {
            ViewUtils2.setTextIfChanged(this.titleText, min);
            ViewUtils2.setTextIfChanged(this.minText, max);
            ViewUtils2.setTextIfChanged(this.maxText, title);
            ViewUtils2.setTextIfChanged(this.dateText, date);
        }
    }
}
