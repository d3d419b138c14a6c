/*
 * Shows or hides the parts of a workout summary card according to the WorkoutChartData held in a
 * SettingsViewModel2 goalProgress LiveData. interface_ sets bit 1 when the observed LiveData
 * changes, setViewModel sets bit 4, and continue_ resets the flags to bit 8. default_ clears them
 * under the lock. When any bit of mask 13 is pending, it rereads the chart data and sets each icon
 * and text pair, and the card, to VISIBLE or GONE.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.WorkoutChartData;
import app.ui.settings2.SettingsViewModel2;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.workout.WorkoutDailyAndDetailsChartsView;

import java.util.List;

public final class WorkoutSummaryBinding extends DailyChartBinding {
    /**
     * Slots 7 to 12; the constructor also reads slots 0 to 6, which have no id entry here.
     */
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.workout_chart, 7);
        viewIndexes.put(R.id.workout_summary_one_image, 8);
        viewIndexes.put(R.id.workout_summary_one_text, 9);
        viewIndexes.put(R.id.workout_summary_three_image, 10);
        viewIndexes.put(R.id.btn_end, 11);
        viewIndexes.put(R.id.workout_four, 12);
    }
    public long mDirtyFlags;

    public WorkoutSummaryBinding(View view) {
        this(view, bindings(view));
    }

    private WorkoutSummaryBinding(View view, Object[] bindings) {
        super(view, (WorkoutDailyAndDetailsChartsView) bindings[7]
                , (MaterialCardView) bindings[0], (AppCompatImageView) bindings[1]
                , (MaterialTextView) bindings[2], (AppCompatImageView) bindings[8]
                , (MaterialTextView) bindings[9], (AppCompatImageView) bindings[3]
                , (MaterialTextView) bindings[4], (AppCompatImageView) bindings[5]
                , (MaterialTextView) bindings[6]);
        // Replaced by continue_ at the end of the constructor, which sets exactly bit 8.
        this.mDirtyFlags = -1L;
        this.card.setTag((Object) null);
        this.iconOne.setTag((Object) null);
        this.textOne.setTag((Object) null);
        this.iconThree.setTag((Object) null);
        this.textThree.setTag((Object) null);
        this.iconFour.setTag((Object) null);
        this.textFour.setTag((Object) null);
        class_(view);
        continue_();
    }
    @Override
    public final void continue_() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        transient_();
    }

    private static Object[] bindings(View view) {
        // 13 is one more than the highest mapped slot, 12.
        return lpt6.volatile_(view, 13, viewIndexes);
    }

    @Override // app.ui.binding.DailyChartBinding
    public final void setViewModel(SettingsViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 alone satisfies mask 13 in default_, so the new view model's LiveData is read
            // and passed to const_ on the next pass.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        transient_();
    }

    @Override // app.ui.binding.DailyChartBinding
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsViewModel2 viewModel = this.viewModel;
        List activityEntries = null;
        Object value = null;
        int cardVisibility = 0;
        boolean hasActivityEntries;
        int valueVisibility;
        int textVisibility;
        int labelVisibility;
        // 13 is bits 1, 4 and 8, so any change source triggers a full reread.
        if ((13L & dirtyFlags) != 0L) {
            MutableLiveData goalProgress = viewModel != null
                    ? viewModel.goalProgress : null;
            // Passes the LiveData under id 0, the id that interface_ hands to
            // onChangeGoalProgress; a null view model passes null.
            const_(0, goalProgress);
            // The chart data is the object finally_ returns, cast to WorkoutChartData. A missing
            // LiveData or missing chart data leaves every field null, which hides every view
            // below.
            WorkoutChartData chartData = goalProgress != null
                    ? (WorkoutChartData) goalProgress.finally_() : null;
            CharSequence text;
            String label;
            if (chartData != null) {
                value = chartData.value;
                text = chartData.text;
                label = chartData.label;
                activityEntries = chartData.activityEntries;
            } else {
                activityEntries = null;
                label = null;
                text = null;
            }
            boolean hasValue = value != null;
            boolean hasText = text != null;
            boolean hasLabel = label != null;
            hasActivityEntries = activityEntries != null;
            if ((13L & dirtyFlags) != 0L) {
                dirtyFlags |= hasValue ? 8192L : 4096L;
            }
            if ((13L & dirtyFlags) != 0L) {
                dirtyFlags |= hasText ? 512L : 256L;
            }
            if ((13L & dirtyFlags) != 0L) {
                dirtyFlags |= hasLabel ? 2048L : 1024L;
            }
            if ((13L & dirtyFlags) != 0L) {
                dirtyFlags |= hasActivityEntries ? 32L : 16L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: iconOne and textOne follow text, iconThree and
            // textThree follow label, and iconFour and textFour follow value.
            valueVisibility = hasValue ? 0 : 8;
            textVisibility = hasText ? 0 : 8;
            labelVisibility = hasLabel ? 0 : 8;
        } else {
            labelVisibility = 0;
            valueVisibility = 0;
            textVisibility = 0;
            hasActivityEntries = false;
        }
        boolean showWorkoutSummary;
        // Bit 32 marks a non-null list in the local copy; the null check inside still guards
        // against a null list.
        if ((32L & dirtyFlags) != 0L) {
            showWorkoutSummary = !(activityEntries != null ? activityEntries.isEmpty() : false);
        }
        else {
            showWorkoutSummary = false;
        }
        if ((13L & dirtyFlags) != 0L) {
            // the card is only shown when there are activity entries
            if (!hasActivityEntries) {
                showWorkoutSummary = false;
            }
            if ((13L & dirtyFlags) != 0L) {
                dirtyFlags |= showWorkoutSummary ? 128L : 64L;
            }
            // Example: a null list gives bit 16 and a hidden card; an empty list gives bit 32, but
            // isEmpty is true, so the card is hidden too; a list of three entries shows the card.
            cardVisibility = showWorkoutSummary ? 0 : 8;
        }
        if ((13L & dirtyFlags) != 0L) {
            // Views are written only when mask 13 is pending; otherwise the zero defaults above
            // are never applied.
            this.card.setVisibility(cardVisibility);
            this.iconOne.setVisibility(textVisibility);
            this.textOne.setVisibility(textVisibility);
            this.iconThree.setVisibility(labelVisibility);
            this.textThree.setVisibility(labelVisibility);
            this.iconFour.setVisibility(valueVisibility);
            this.textFour.setVisibility(valueVisibility);
        }
    }



    @Override // app.ui.binding.DailyChartBinding
    public final boolean interface_(int i, int i2, Object obj) {
        if (i == 0) {
            // Only local field id 0, the goalProgress LiveData, is handled.
            return onChangeGoalProgress((MutableLiveData) obj, i2);
        }
        return false;
    }

    private boolean onChangeGoalProgress(MutableLiveData goalProgress, int i2) {
        // Only change id 0 sets bit 1; other ids return false without marking anything.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean package__2() {
        // True while any dirty bit is set, false once default_ has cleared them.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

}
