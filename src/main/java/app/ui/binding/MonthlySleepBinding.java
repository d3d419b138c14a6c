/*
 * Fills a monthly sleep chart card from SleepChartData. The constructor passes all views straight
 * to SleepChartsBinding; continue_ marks the binding pending, and default_ copies the data's
 * config and its four summary titles into five text views. mBindingFlags is read and cleared in
 * one synchronized block, so a bit set under the same lock in between is kept for the next pass.
 * The binding observes no fields, so only continue_ sets its flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import chart.SleepChartData;
import app.ads2.ViewUtils2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.sleep.SleepMonthlyChartsView;

public final class MonthlySleepBinding extends SleepChartsBinding {

    /**
     * Maps nine view ids to slots 6 through 14.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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

    /**
     * Starts at 0, unlike the -1 in CardSummaryBinding, so package__2 reports false until
     * continue_ sets it to 2.
     */
    public long mBindingFlags;

    public MonthlySleepBinding(View rootView, SleepMonthlyChartsView chart, MaterialTextView descriptionText,
                               MaterialCardView root, RelativeLayout relativeLayout, MaterialTextView titleText,
                               MaterialTextView valueText, MaterialTextView firstRow, MaterialTextView secondRow) {
        super(rootView, chart, descriptionText, root, relativeLayout, titleText, valueText, firstRow, secondRow);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.mBindingFlags = 2L;
        }
        this.transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (this.mBindingFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void default_() {
        // 2 from continue_ falls inside the 0x3 mask tested below, so one pass after continue_
        // writes all five views.
        long mBindingFlags;
        String description = null;
        String fourthRowText = null;
        String fifthRowText = null;
        String sixthRowText = null;
        String seventhRowText = null;
        synchronized (this) {
            mBindingFlags = this.mBindingFlags;
            this.mBindingFlags = 0L;
        }
        final SleepChartData viewModel = this.chartData;
        if ((mBindingFlags & 0x3L) != 0x0L && viewModel != null) {
            // config is cast to String, so a value of any other type throws ClassCastException
            // here.
            description = (String) viewModel.config;
            fourthRowText = viewModel.minTitle;
            fifthRowText = viewModel.maxTitle;
            sixthRowText = viewModel.sumTitle;
            seventhRowText = viewModel.avgTitle;
        }
        if ((mBindingFlags & 0x3L) != 0x0L) {
            // The mapping runs crosswise: avgTitle goes to detailTextFour, sumTitle to
            // detailTextThree, maxTitle to detailTextTwo and minTitle to detailTextOne. A null
            // chartData sends null to all five.
            ViewUtils2.setTextIfChanged(this.titleText, description);
            ViewUtils2.setTextIfChanged(this.detailTextFour, seventhRowText);
            ViewUtils2.setTextIfChanged(this.detailTextThree, sixthRowText);
            ViewUtils2.setTextIfChanged(this.detailTextTwo, fifthRowText);
            ViewUtils2.setTextIfChanged(this.detailTextOne, fourthRowText);
        }
    }

    @Override
    public final boolean interface_(final int localFieldId, final int fieldId, final Object object) {
        // No observed fields, so change callbacks never mark this binding dirty.
        return false;
    }
}
