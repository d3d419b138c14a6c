/*
 * Binds four title strings of a PulseChartData view model into four text views of the pulse
 * summary screen. The public constructor collects 20 view slots with lpt6.volatile_ and
 * viewIdToIndex. The private one then passes the typed views to PulseChartsBinding, clears tags,
 * and calls class_ and continue_. default_ takes and clears dirtyFlags under lock and, when either
 * of the low two bits is pending, writes the texts through ViewUtils2.setTextIfChanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.pulse.PulseDailyAndDetailsChartsView;

import chart.PulseChartData;

public final class PulseSummaryBinding extends PulseChartsBinding {

    /**
     * Slots 0 to 4 do not appear in this map; the constructor still reads slots 1 to 4 and 0 from
     * the collected array.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Starts with every bit set, so package__2 reports pending work until the constructor's
     * continue_ call replaces the mask with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.appBarLayout, 5);
        viewIdToIndex.put(R.id.toolbar, 6);
        viewIdToIndex.put(R.id.summaryCard, 7);
        viewIdToIndex.put(R.id.chartHeader, 8);
        viewIdToIndex.put(R.id.chartContainer, 9);
        viewIdToIndex.put(2131363886, 10);
        viewIdToIndex.put(2131363890, 11);
        viewIdToIndex.put(2131363893, 12);
        viewIdToIndex.put(2131363869, 13);
        viewIdToIndex.put(R.id.chartToggle, 14);
        viewIdToIndex.put(R.id.chartDetails, 15);
        viewIdToIndex.put(R.id.chartScroll, 16);
        viewIdToIndex.put(R.id.chartDaily, 17);
        viewIdToIndex.put(2131363887, 18);
        viewIdToIndex.put(R.id.recyclerView, 19);
    }

    public PulseSummaryBinding(View rootView) {
        // 20 is the number of slots collected; the highest index read below is 19.
        this(rootView, androidx.databinding.lpt6.volatile_(rootView, 20, viewIdToIndex));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private PulseSummaryBinding(View rootView, Object[] bindings) {
        super(rootView,
            (PulseDailyAndDetailsChartsView) bindings[17],
            (PulseDailyAndDetailsChartsView) bindings[15],
            (CoordinatorLayout) bindings[0],
            (MaterialTextView) bindings[4],
            (LinearLayoutCompat) bindings[9],
            (MaterialButton) bindings[14],
            (MaterialTextView) bindings[2],
            (MaterialTextView) bindings[3],
            (MaterialTextView) bindings[1],
            (HorizontalScrollView) bindings[16],
            (RelativeLayout) bindings[8],
            (RecyclerView) bindings[19]);
        // Tags are cleared on the root and on the four text views that default_ fills.
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        class_(rootView);
        // Runs after the views are stored, so the refresh it marks has all of them in place.
        continue_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // 0x2 falls inside the mask 3 that default_ checks, so this forces all four texts to
            // be written.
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
        
        String stringValue;
        
        String v;
        
        String labelString;
        
        String stringValue2;
        
        PulseChartData viewModel = this.viewModel;

        // With a null viewModel all four values are null, and the text views receive null on the
        // next applied pass.
        if ((dirtyFlags & 3L) != 0
                && viewModel != null) {
            // config is cast to String without a check. The mapping is title from avgTitle,
            // subtitle from maxTitle, label1 from minTitle and label2 from config.
            stringValue = (String) viewModel.config;
            stringValue2 = viewModel.avgTitle;
            labelString = viewModel.minTitle;
            v = viewModel.maxTitle;
        } else {
            stringValue = null;
            stringValue2 = null;
            labelString = null;
            v = null;
        }
        if ((dirtyFlags & 3L) != 0) {
            ViewUtils2.setTextIfChanged(this.title, stringValue2);
            ViewUtils2.setTextIfChanged(this.subtitle, v);
            ViewUtils2.setTextIfChanged(this.label1, labelString);
            ViewUtils2.setTextIfChanged(this.label2, stringValue);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Returns false for every field, so nothing observed here marks the binding dirty.
        return false;
    }

}
