/*
 * Binds a yearly workout chart card: executeBindings copies five values from a WorkoutChartData
 * into labels and shows or hides three icon and label groups depending on whether their text is
 * null. A lock-guarded dirty-flag word links invalidateAll, executeBindings and
 * hasPendingBindings, and the constructor only passes its views to the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads2.ViewUtils2;
import chart.WorkoutChartData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.workout.WorkoutYearlyChartsView;

public final class YearlyChartBinding extends WorkoutYearlyBindingBase  {

    /**
     * Maps layout view ids to slots 9 to 14.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings reports false until a bit is set, for example by
     * invalidateAll.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.chartContent, 9);
        VIEW_IDS.put(R.id.chartContainer, 10);
        VIEW_IDS.put(2131363886, 11);
        VIEW_IDS.put(2131363904, 12);
        VIEW_IDS.put(R.id.chartDaily, 13);
        VIEW_IDS.put(2131363887, 14);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WorkoutChartData viewModel = this.viewModel;
        final long changed = dirtyFlags & 0x3L;
        // Initialised here because only the view model branch assigns it; with a null model it
        // stays null, which hides the previous group.
        CharSequence prevText = null;
        String unit;
        String date;
        String value;
        String next;
        int prevVisibility;
        int nextVisibility;
        int dateVisibility;

        if (changed != 0L) {
            if (viewModel != null) {
                unit = (String) viewModel.config;
                prevText = viewModel.calorieTitle;
                date = viewModel.avgText;
                value = viewModel.elapsedTitle;
                next = viewModel.stepTitle;
            } else {
                unit = null;
                date = null;
                value = null;
                next = null;
            }
            // A null text hides its group: a null calorieTitle gives GONE for prevIcon and
            // prevLabel, while any non-null text, even an empty one, gives VISIBLE.
            boolean hasPrev = prevText != null;
            boolean hasDate = date != null;
            boolean hasNext = next != null;
            if (changed != 0L) {
                // These higher bits record which branch each test took; the checks that follow
                // look only at bits 0x1 and 0x2, so they don't change which views are written.
                dirtyFlags |= hasPrev ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasDate ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasNext ? 0x80L : 0x40L;
            }
            // With a null view model all three texts are null, so every group is GONE and its
            // label is given null text.
            prevVisibility = hasPrev ? View.VISIBLE : View.GONE;
            dateVisibility = hasDate ? View.VISIBLE : View.GONE;
            nextVisibility = hasNext ? View.VISIBLE : View.GONE;
        } else {
            unit = null;
            date = null;
            value = null;
            next = null;
            // 0 equals View.VISIBLE, but these defaults are never applied: this branch runs only
            // when bits 0x1 and 0x2 are clear, and the writes below need one of them set.
            prevVisibility = 0;
            nextVisibility = 0;
            dateVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.prevIcon.setVisibility(prevVisibility);
            ViewUtils2.setTextIfChanged(this.prevLabel, prevText);
            this.prevLabel.setVisibility(prevVisibility);
            this.nextIcon.setVisibility(nextVisibility);
            ViewUtils2.setTextIfChanged(this.nextLabel, next);
            this.nextLabel.setVisibility(nextVisibility);
            // The date group pairs shareIcon with dateLabel.
            this.shareIcon.setVisibility(dateVisibility);
            ViewUtils2.setTextIfChanged(this.dateLabel, date);
            this.dateLabel.setVisibility(dateVisibility);
            // Value and unit have no visibility switch, so they stay visible whatever text they
            // get.
            ViewUtils2.setTextIfChanged(this.valueLabel, value);
            ViewUtils2.setTextIfChanged(this.unitLabel, unit);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public YearlyChartBinding(View view, WorkoutYearlyChartsView chart, AppCompatImageView prevIcon,
            MaterialTextView prevLabel, AppCompatImageView nextIcon, MaterialTextView nextLabel,
            AppCompatImageView shareIcon, MaterialTextView shareLabel, MaterialTextView valueLabel,
            MaterialTextView unitLabel, MaterialCardView card, RelativeLayout layout) {
        super(view, chart, prevIcon, prevLabel, nextIcon, nextLabel, shareIcon, shareLabel, valueLabel, unitLabel,
                card, layout);
    }
}
