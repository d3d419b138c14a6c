/*
 * Binds one blood pressure row layout to a BloodPressureChartData. The constructor resolves 22
 * view slots from the root. It hands the chart, the button, seven text views, the card and the
 * header layout to the superclass, clears the tags on the eight bound views and queues a first
 * bind through continue_. default_ later takes and clears the pending flags, then copies the seven
 * title strings of the view model into the text views through ViewUtils2.setTextIfChanged. The
 * methods here touch the flag field only inside synchronized(this), and continue_ is the one
 * method shown that raises it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;

import chart.BloodPressureChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDailyAndDetailsChartsView;

public final class BloodPressureDailyRowBindingImpl extends BloodPressureDailyRowBinding {

    // View ids without bindings, mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending even before continue_
     * narrows the value to 2. default_ resets it to 0 after each pass.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.chartContent, 8);
        sparseIntArray.put(R.id.chartContainer, 9);
        sparseIntArray.put(2131363886, 10);
        sparseIntArray.put(2131363903, 11);
        sparseIntArray.put(2131363880, 12);
        sparseIntArray.put(2131363899, 13);
        sparseIntArray.put(2131363876, 14);
        sparseIntArray.put(2131363901, 15);
        sparseIntArray.put(2131363878, 16);
        sparseIntArray.put(2131363897, 17);
        sparseIntArray.put(2131363874, 18);
        sparseIntArray.put(R.id.actionButton, 19);
        sparseIntArray.put(R.id.chartDaily, 20);
        sparseIntArray.put(2131363887, 21);
    }

    public BloodPressureDailyRowBindingImpl(View view) {
        // The 22 slots are indexes 0 to 21, and sViewsWithIds assigns 8 through 21. The
        // constructor casts each slot to the view type it expects, so a layout that moves a view
        // to another slot makes these casts throw ClassCastException.
        this(view, androidx.databinding.lpt6.volatile_(view, 22, sViewsWithIds));
    }

    private BloodPressureDailyRowBindingImpl(View view, Object[] os) {
        super(view, (BloodPressureDailyAndDetailsChartsView) os[20], (MaterialButton) os[19], (MaterialTextView) os[7], (MaterialTextView) os[3], (MaterialTextView) os[5], (MaterialTextView) os[6], (MaterialTextView) os[2], (MaterialTextView) os[4],
                (MaterialTextView) os[1], (MaterialCardView) os[0], (RelativeLayout) os[8]);
        BloodPressureDailyAndDetailsChartsView chartsView = (BloodPressureDailyAndDetailsChartsView) os[20];
        MaterialButton button = (MaterialButton) os[19];
        AppCompatImageView imageView18 = (AppCompatImageView) os[18];
        MaterialTextView textView7 = (MaterialTextView) os[7];
        AppCompatImageView imageView14 = (AppCompatImageView) os[14];
        MaterialTextView textView3 = (MaterialTextView) os[3];
        AppCompatImageView imageView16 = (AppCompatImageView) os[16];
        MaterialTextView textView5 = (MaterialTextView) os[5];
        MaterialTextView textView12 = (MaterialTextView) os[12];
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) os[9];
        AppCompatImageView imageView10 = (AppCompatImageView) os[10];
        AppCompatImageView imageView21 = (AppCompatImageView) os[21];
        AppCompatImageView imageView17 = (AppCompatImageView) os[17];
        MaterialTextView textView6 = (MaterialTextView) os[6];
        AppCompatImageView imageView13 = (AppCompatImageView) os[13];
        MaterialTextView textView2 = (MaterialTextView) os[2];
        AppCompatImageView imageView15 = (AppCompatImageView) os[15];
        MaterialTextView textView4 = (MaterialTextView) os[4];
        MaterialTextView textView11 = (MaterialTextView) os[11];

        // Tags are cleared on the eight views the superclass keeps as text fields and card before
        // class_ and continue_ run. continue_ comes last so the first bind sees every field
        // already set.
        this.systolicText.setTag(null);
        this.diastolicText.setTag(null);
        this.pulseText.setTag(null);
        this.averageText.setTag(null);
        this.minText.setTag(null);
        this.maxText.setTag(null);
        this.statusText.setTag(null);
        this.summaryCard.setTag(null);
        this.class_(view);
        this.continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Setting 2 (bit 1) is enough for default_, which only tests the mask 3. For example,
            // 2 & 3 = 2, so the next pass writes all seven texts.
            this.dirtyFlags = 2L;
        }
        this.transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            // True whenever any bit is left, for example 2 right after continue_; false once
            // default_ has stored 0.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // No field is observed here, so a field change never marks this binding dirty through this
        // path.
        return false;
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked block means a flag raised while the texts are
            // being written survives for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String minTitle;
        String title;
        String maxTitle;
        String pulseTitle;
        String diastolicTitle;
        String avgTitle;
        String systolicTitle;
        BloodPressureChartData bloodPressureChartData = this.viewModel;
        // The titles stay null when neither bit 0 nor bit 1 is set, or when no view model is
        // attached. With flags 2 and a null model, the writes below still run and pass null to
        // every text view.
        if ((dirtyFlags & 3) == 0 || bloodPressureChartData == null) {
            minTitle = null;
            title = null;
            maxTitle = null;
            systolicTitle = null;
            pulseTitle = null;
            diastolicTitle = null;
            avgTitle = null;
        } else {
            minTitle = bloodPressureChartData.minTitle;
            // config is cast to String, so a model whose config holds another type throws
            // ClassCastException here.
            title = (String) bloodPressureChartData.config;
            maxTitle = bloodPressureChartData.maxTitle;
            pulseTitle = bloodPressureChartData.pulseTitle;
            diastolicTitle = bloodPressureChartData.diastolicTitle;
            avgTitle = bloodPressureChartData.avgTitle;
            systolicTitle = bloodPressureChartData.systolicTitle;
        }
        // The same mask gates the writes, so a pass with no pending bit leaves every text view
        // untouched.
        if ((dirtyFlags & 3) != 0) {
            ViewUtils2.setTextIfChanged(systolicText, systolicTitle);
            ViewUtils2.setTextIfChanged(diastolicText, diastolicTitle);
            ViewUtils2.setTextIfChanged(pulseText, pulseTitle);
            ViewUtils2.setTextIfChanged(averageText, avgTitle);
            ViewUtils2.setTextIfChanged(minText, maxTitle);
            ViewUtils2.setTextIfChanged(maxText, minTitle);
            ViewUtils2.setTextIfChanged(statusText, title);
        }
    }
}
