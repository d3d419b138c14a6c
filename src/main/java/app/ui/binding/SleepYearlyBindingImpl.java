/*
 * Copies five strings from a SleepChartData into a title and four text views when the dirty bits
 * call for it. executeBindings takes and clears mDirtyFlags under the lock. If bit 1 or 2 is set,
 * it reads the title from config plus the min, max, sum and average titles, and writes all five
 * views together. When yearlyData is null, all five receive null. invalidateAll sets bit 2, and
 * interface_ reports no field changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import chart.SleepChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.sleep.SleepYearlyChartsView;

public final class SleepYearlyBindingImpl extends SleepYearlyChartsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Nine ids map to slots 6 through 14; the constructor takes its views as arguments and
        // does not read this table.
        sparseIntArray.put(R.id.chartContent, 6);
        sViewsWithIds.put(R.id.chartContainer, 7);
        sViewsWithIds.put(2131363886, 8);
        sViewsWithIds.put(2131364132, 9);
        sViewsWithIds.put(2131364134, 10);
        sViewsWithIds.put(2131364136, 11);
        sViewsWithIds.put(2131364127, 12);
        sViewsWithIds.put(R.id.chartDaily, 13);
        sViewsWithIds.put(2131363887, 14);
    }

    public SleepYearlyBindingImpl(View view, SleepYearlyChartsView sleepYearlyChartsView,
            MaterialTextView materialTextView,
            MaterialCardView materialCardView,
            RelativeLayout relativeLayout, MaterialTextView materialTextView2,
            MaterialTextView materialTextView3,
            MaterialTextView materialTextView4, MaterialTextView materialTextView5) {
        // Only forwards the views to the superclass; this class does no tagging or invalidation
        // itself.
        super(view, sleepYearlyChartsView, materialTextView, materialCardView, relativeLayout, materialTextView2, materialTextView3, materialTextView4, materialTextView5);
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SleepChartData sleepChartData = this.yearlyData;
        // Mask 3 covers bit 1 and invalidateAll's bit 2; when neither is set no view is written
        // and the existing text stays.
        long j2 = j & 3;
        // With a dirty bit but a null yearlyData, all five strings stay null and are still passed
        // to setTextIfChanged.
        if (j2 != 0 && sleepChartData != null) {
            // The cast throws ClassCastException if config holds anything other than a String or
            // null.
            str = (String) sleepChartData.config;
            str2 = sleepChartData.avgTitle;
            str3 = sleepChartData.sumTitle;
            str4 = sleepChartData.minTitle;
            str5 = sleepChartData.maxTitle;
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
        }
        if (j2 != 0) {
            // titleText takes config; of the value views, textOne gets minTitle, textTwo maxTitle,
            // textThree sumTitle and textFour avgTitle.
            ViewUtils2.setTextIfChanged(this.titleText, str);
            // The value order is textOne first, textTwo second, textThree third,
            // textFour fourth.
            ViewUtils2.setTextIfChanged(this.textOne, str4);
            ViewUtils2.setTextIfChanged(this.textTwo, str5);
            ViewUtils2.setTextIfChanged(this.textThree, str3);
            ViewUtils2.setTextIfChanged(this.textFour, str2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean interface_(int i, int i2, Object obj) {
        // Always false, so changes inside the current SleepChartData set no dirty bit; a refresh
        // needs invalidateAll or another source of bit 1.
        return false;
    }
}
