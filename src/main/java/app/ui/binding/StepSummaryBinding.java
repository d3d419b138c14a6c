/*
 * Fills a step summary card from a StepChartData: a title, a value text, a unit text, a value icon
 * and a trophy icon chosen by goal progress. continue_ sets dirty bit 2, and default_ applies any
 * pending bit in mask 3, deriving extra bits in its local copy to decide which drawables to load.
 * Views come in through the constructor, and interface_ observes nothing.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import chart.StepChartData;
import app.util2.AppUtils;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.step.StepDailyAndDetailsChartsView;

public final class StepSummaryBinding extends StepDailyBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0; the constructor does not call continue_, so nothing is pending until continue_
     * sets bit 2.
     */
    public long mDirtyFlags;

    static {
        viewIndexes.put(R.id.step_four_image, 6);
        viewIndexes.put(R.id.step_four_layout, 7);
        viewIndexes.put(R.id.steps_linearLayout, 8);
        viewIndexes.put(R.id.step_four_text, 9);
        viewIndexes.put(R.id.btn_end, 10);
        viewIndexes.put(R.id.step_four_max_text, 11);
    }

    public StepSummaryBinding(View view, StepDailyAndDetailsChartsView chartsView, MaterialButton button,
            AppCompatImageView icon, MaterialTextView iconLabel, MaterialCardView card, RelativeLayout layout,
            MaterialTextView stepsValue, AppCompatImageView trophy, MaterialTextView stepsSummary) {
        super(view, chartsView, button, icon, iconLabel, card, layout, stepsValue, trophy, stepsSummary);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during the update wait for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StepChartData viewModel = this.viewModel;
        String viewModelTitleText;
        CharSequence viewModelValueText;
        CharSequence viewModUnitText;
        boolean hasViewModel;
        if ((3L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                // config is cast to String, so it must hold a String or null, or the cast throws
                // ClassCastException.
                viewModelTitleText = (String) viewModel.config;
                viewModelValueText = viewModel.sumTitle;
                viewModUnitText = viewModel.goalTitle;
            } else {
                viewModelTitleText = null;
                viewModelValueText = null;
                viewModUnitText = null;
            }
            hasViewModel = viewModel != null;
            if ((3L & dirtyFlags) != 0L) {
                // 40 is bits 8 and 32, which request both drawables; 20 is bits 4 and 16, which
                // this method never tests, so with no view model neither drawable is loaded.
                dirtyFlags |= hasViewModel ? 40L : 20L;
            }
        } else {
            hasViewModel = false;
            viewModelTitleText = null;
            viewModelValueText = null;
            viewModUnitText = null;
        }
        Drawable viewModValueIcon;
        if ((dirtyFlags & 8L) != 0L) {
            int iconRes = viewModel != null ? viewModel.iconRes : 0;
            viewModValueIcon = AppUtils.loadDrawable(d.getContext(), iconRes);
        } else {
            viewModValueIcon = null;
        }
        Drawable viewModTrophyIcon;
        if ((dirtyFlags & 32L) != 0L) {
            boolean goalReached = false;
            if (viewModel != null) {
                // The goal counts as reached at progress 100 or more: 100 picks the reached
                // drawable, 99 the other one.
                goalReached = viewModel.progress >= 100;
            }
            // Bits 128 and 64 record the outcome only in the local copy; nothing after this line
            // tests them.
            dirtyFlags |= goalReached ? 128L : 64L;
            // trophy drawable for a reached and for a not reached goal
            viewModTrophyIcon = AppUtils.loadDrawable(valueIcon.getContext(), goalReached ? 2131231472 : 2131231473);
        } else {
            viewModTrophyIcon = null;
        }
        if ((3L & dirtyFlags) != 0L) {
            // Clears both drawables when there is no view model, so the image views lose any
            // earlier icon instead of keeping it.
            if (!hasViewModel) {
                viewModValueIcon = null;
                viewModTrophyIcon = null;
            }
            // Views are written only when bit 1 or 2 is pending.
            this.icon.setImageDrawable(viewModValueIcon);
            ViewUtils2.setTextIfChanged(this.title, viewModelTitleText);
            ViewUtils2.setTextIfChanged(this.valueText, viewModelValueText);
            this.valueIcon.setImageDrawable(viewModTrophyIcon);
            ViewUtils2.setTextIfChanged(this.unitText, viewModUnitText);
        }
    }

    @Override
    public final boolean interface_(int fieldId, int fieldChangedId, Object object) {
        // No observed fields: every change notification returns false and sets no bits.
        return false;
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
