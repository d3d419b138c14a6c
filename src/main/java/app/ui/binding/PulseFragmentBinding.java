/*
 * Binds a pulse summary card: default_ copies four text fields from the PulseChartData in summary
 * into the text views held by AbstractPulseMonthlyBinding. The constructor takes its views
 * directly, so the static viewIds table is not read by this class. All state is the dirtyFlags
 * word, guarded by the instance lock: continue_ sets it to 0x2 and calls super.transient_,
 * package__2 reports whether it is non-zero, and default_ takes and clears it. interface_ reports
 * no field changes.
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
import hu.selronia.tibowa.ui.pulse.PulseMonthlyChartsView;

public final class PulseFragmentBinding extends AbstractPulseMonthlyBinding {

    /**
     * Starts at 0, and the constructor does not call continue_, so nothing is pending until
     * continue_ runs or a caller sets a bit in this public field.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    static {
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

    public PulseFragmentBinding(View root, PulseMonthlyChartsView chartView, MaterialTextView titleText,
                                      MaterialTextView valueText, MaterialTextView subtitleText,
                                      MaterialTextView unitText, MaterialCardView cardView,
                                      RelativeLayout containerLayout) {
        super(root, chartView, titleText, valueText, subtitleText, unitText, cardView, containerLayout);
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
            dirtyFlags = 0x2L;
        }
        super.transient_();
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void default_() {
        // Copying and clearing under the lock keeps a bit set during the view writes for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String pulseSummaryUnit = null;
        String pulseSummaryVariance = null;
        String pulseSummaryAverage = null;
        String pulseSummaryTitle = null;

        PulseChartData summary = this.summary;

        // After continue_, flags 0x2 fall inside mask 0x3, so all four texts are written; a null
        // summary writes null to each.
        if ((dirtyFlags & 0x3L) != 0) {
            if (summary != null) {
                pulseSummaryUnit = (String) summary.config;
                pulseSummaryVariance = summary.minTitle;
                pulseSummaryAverage = summary.avgTitle;
                pulseSummaryTitle = summary.maxTitle;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // titleText gets avgTitle, valueText maxTitle, subtitleText minTitle, and unitText
            // gets config cast to String, which throws ClassCastException if config holds another
            // type.
            ViewUtils2.setTextIfChanged(this.titleText, pulseSummaryAverage);
            ViewUtils2.setTextIfChanged(this.valueText, pulseSummaryTitle);
            ViewUtils2.setTextIfChanged(this.subtitleText, pulseSummaryVariance);
            ViewUtils2.setTextIfChanged(this.unitText, pulseSummaryUnit);
        }
    }
}
