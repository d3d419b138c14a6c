/*
 * Drives a monthly workout card from a WorkoutChartData, showing up to three optional metric rows
 * and two further texts. The constructor hands the views straight to MonthlyWorkoutBinding.
 * continue_ marks the data dirty under the object lock and calls transient_. default_ takes and
 * clears the flags under the same lock, then shows or hides each optional row by whether its title
 * is null and copies every text across.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import chart.WorkoutChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.workout.WorkoutMonthlyChartsView;

public final class WorkoutMonthlyBinding extends MonthlyWorkoutBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Left at Java's default of 0, since the constructor neither sets it nor calls continue_.
     * Until continue_ has run, package__2 reports false and default_ changes nothing.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.chartContent, 9);
        sViewsWithIds.put(R.id.chartContainer, 10);
        sViewsWithIds.put(2131363886, 11);
        sViewsWithIds.put(2131363904, 12);
        sViewsWithIds.put(R.id.chartDaily, 13);
        sViewsWithIds.put(2131363887, 14);
    }

    public WorkoutMonthlyBinding(View view, WorkoutMonthlyChartsView workoutMonthlyChartsView, AppCompatImageView appCompatImageView,
            MaterialTextView materialTextView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView2,
            AppCompatImageView appCompatImageView3, MaterialTextView materialTextView3, MaterialTextView materialTextView4,
            MaterialTextView materialTextView5, MaterialCardView materialCardView, RelativeLayout relativeLayout) {
        super(view, workoutMonthlyChartsView, appCompatImageView, materialTextView, appCompatImageView2, materialTextView2,
                appCompatImageView3, materialTextView3, materialTextView4, materialTextView5, materialCardView, relativeLayout);
    }

    @Override // androidx.databinding.lpt6
    public final void continue_() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        transient_();
    }

    @Override // androidx.databinding.lpt6
    public final boolean package__2() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.lpt6
    public final boolean interface_(int i, int i1, Object o) {
        return false;
    }

    @Override // androidx.databinding.lpt6
    public final void default_() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WorkoutChartData workoutChartData = this.viewModel;
        long j2 = j & 3;
        CharSequence charSequence = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        if (j2 != 0) {
            if (workoutChartData != null) {
                // config is cast to String, so a model whose config holds another type throws
                // ClassCastException. A null model leaves every text null and every optional row
                // hidden.
                str4 = (String) workoutChartData.config;
                charSequence = workoutChartData.calorieTitle;
                str = workoutChartData.avgText;
                str2 = workoutChartData.elapsedTitle;
                str3 = workoutChartData.stepTitle;
            }
            boolean z = charSequence != null;
            boolean z2 = str != null;
            boolean z3 = str3 != null;
            if (j2 != 0) {
                j |= z ? 8L : 4L;
            }
            if ((j & 3) != 0) {
                j |= z2 ? 32L : 16L;
            }
            if ((3 & j) != 0) {
                j |= z3 ? 128L : 64L;
            }
            // The names cross over: i follows calorieTitle, i2 follows stepTitle and i3 follows
            // avgText, matching rows one, two and three below.
            i = z ? 0 : 8;
            i3 = z2 ? 0 : 8;
            i2 = z3 ? 0 : 8;
        }
        // Example: after continue_, j is 2, so 2 & 3 passes. With calorieTitle and avgText set and
        // stepTitle null, i and i3 are 0 and i2 is 8, so iconTwo and labelTwo hide while rows one
        // and three show.
        if ((3 & j) != 0) {
            this.iconOne.setVisibility(i);
            ViewUtils2.setTextIfChanged(this.labelOne, charSequence);
            this.labelOne.setVisibility(i);
            this.iconTwo.setVisibility(i2);
            ViewUtils2.setTextIfChanged(this.labelTwo, str3);
            this.labelTwo.setVisibility(i2);
            this.iconThree.setVisibility(i3);
            ViewUtils2.setTextIfChanged(this.labelThree, str);
            this.labelThree.setVisibility(i3);
            // labelFour and labelFive get elapsedTitle and config, but their visibility is never
            // changed here, so a null title does not hide them.
            ViewUtils2.setTextIfChanged(this.labelFour, str2);
            ViewUtils2.setTextIfChanged(this.labelFive, str4);
        }
    }
}
