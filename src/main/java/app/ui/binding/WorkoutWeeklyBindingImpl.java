/*
 * Writes a WorkoutChartData into a weekly workout card. It fills three labelled rows, each shown
 * or hidden by whether its text is present, and two texts whose visibility is left untouched.
 * continue_ sets dirty bit 2 and calls transient_. default_ snapshots and clears the bits, then
 * updates every view when bit 1 or 2 is set. interface_ accepts no notifications.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import chart.WorkoutChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.workout.WorkoutWeeklyChartsView;

public final class WorkoutWeeklyBindingImpl extends WorkoutWeeklyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public final void continue_() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long j10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WorkoutChartData chartData = this.viewModel;
        long j11 = j10 & 3;
        CharSequence charSequence = null;
        int labelOneVisibility = 0;
        String str;
        String summary;
        String thirdLabel;
        String secondLabel;
        int labelTwoVisibility;
        int valueOneVisibility;
        if (j11 != 0) {
            if (chartData != null) {
                // Field to view pairing: calorieTitle goes to iconOne and labelOne, stepTitle to
                // iconTwo and labelTwo, avgText to iconThree and valueOne, elapsedTitle to
                // valueTwo, and config, cast to String, to valueThree.
                str = (String) chartData.config;
                charSequence = chartData.calorieTitle;
                thirdLabel = chartData.avgText;
                summary = chartData.elapsedTitle;
                secondLabel = chartData.stepTitle;
            } else {
                secondLabel = null;
                str = null;
                thirdLabel = null;
                summary = null;
            }
            // Each row is 0 (View.VISIBLE) when its text is non-null and 8 (View.GONE) when null.
            // Example: avgText null with the others set hides iconThree and valueOne while rows
            // one and two stay visible.
            boolean z11 = charSequence != null;
            boolean z = thirdLabel != null;
            boolean z10 = secondLabel != null;
            if (j11 != 0) {
                j10 |= z11 ? 8L : 4L;
            }
            if ((j10 & 3) != 0) {
                j10 |= z ? 32L : 16L;
            }
            if ((j10 & 3) != 0) {
                j10 |= z10 ? 128L : 64L;
            }
            labelOneVisibility = z11 ? 0 : 8;
            valueOneVisibility = z ? 0 : 8;
            labelTwoVisibility = z10 ? 0 : 8;
        } else {
            secondLabel = null;
            str = null;
            thirdLabel = null;
            summary = null;
            // These defaults never reach a view, because the writes below share the same bit 1 or
            // 2 check.
            labelTwoVisibility = 0;
            valueOneVisibility = 0;
        }
        // With a null chartData every text receives null and all three rows are hidden, while
        // valueTwo and valueThree only receive null text.
        if ((j10 & 3) != 0) {
            this.iconOne.setVisibility(labelOneVisibility);
            ViewUtils2.setTextIfChanged(this.labelOne, charSequence);
            this.labelOne.setVisibility(labelOneVisibility);
            this.iconTwo.setVisibility(labelTwoVisibility);
            ViewUtils2.setTextIfChanged(this.labelTwo, secondLabel);
            this.labelTwo.setVisibility(labelTwoVisibility);
            this.iconThree.setVisibility(valueOneVisibility);
            ViewUtils2.setTextIfChanged(this.valueOne, thirdLabel);
            this.valueOne.setVisibility(valueOneVisibility);
            ViewUtils2.setTextIfChanged(this.valueTwo, summary);
            ViewUtils2.setTextIfChanged(this.valueThree, str);
        }
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids mapped to view slots 9 through 14; lower slots have no entry here.
        sparseIntArray.put(R.id.chartContent, 9);
        sparseIntArray.put(R.id.chartContainer, 10);
        sparseIntArray.put(2131363886, 11);
        sparseIntArray.put(2131363904, 12);
        sparseIntArray.put(R.id.chartDaily, 13);
        sparseIntArray.put(2131363887, 14);
    }

    /**
     * Only forwards its arguments, in order, to WorkoutWeeklyBinding; it clears no tags and does
     * not call continue_ itself.
     */
    public WorkoutWeeklyBindingImpl(@NonNull View view, WorkoutWeeklyChartsView workoutWeeklyChartsView, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView2, AppCompatImageView appCompatImageView3, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialCardView materialCardView, RelativeLayout relativeLayout) {
        super(view, workoutWeeklyChartsView, appCompatImageView, materialTextView, appCompatImageView2, materialTextView2, appCompatImageView3, materialTextView3, materialTextView4, materialTextView5, materialCardView, relativeLayout);
    }

    @Override
    public final boolean interface_(int i10, int i11, Object obj) {
        return false;
    }
}
