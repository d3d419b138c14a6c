/*
 * Fills a workout chart card from the WorkoutChartData in mViewModel. It shows three detail rows,
 * each only when its text is non-null, sets a title and subtitle, and loads a type icon from a
 * resource id. No LiveData is observed, since interface_ always returns false; a pass updates
 * views only when bit 0x1 or 0x2 is set, and continue_ supplies 0x2. default_ takes and clears
 * dirtyFlags under the lock, then uses local-only bits: 0x8 for a non-null model and 0x200 for a
 * model with a non-zero iconRes.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads2.ViewUtils2;
import chart.WorkoutChartData;
import app.util2.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.workout.WorkoutDailyAndDetailsChartsView;

public final class WorkoutChartsBinding extends WorkoutDailyBinding {
    /**
     * Maps layout ids to indexes 10 to 16; several ids appear as raw numbers.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.chartContent, 10);
        viewIdMap.put(R.id.chartContainer, 11);
        viewIdMap.put(2131363886, 12);
        viewIdMap.put(2131363904, 13);
        viewIdMap.put(R.id.actionButton, 14);
        viewIdMap.put(R.id.chartDaily, 15);
        viewIdMap.put(2131363887, 16);
    }

    /**
     * All views are forwarded to the superclass; no tags are cleared and no rebind is requested
     * here.
     */
    public WorkoutChartsBinding(
            View root,
            WorkoutDailyAndDetailsChartsView chartView,
            MaterialButton showMoreButton,
            AppCompatImageView treadIcon,
            MaterialTextView treadText,
            AppCompatImageView aDoubleText,
            MaterialTextView chartView2,
            AppCompatImageView aDoubleText2,
            AppCompatImageView chartView3,
            MaterialTextView workoutDaysText,
            MaterialTextView denominatorText,
            MaterialTextView recordsText,
            MaterialCardView cardScaleHolder,
            RelativeLayout workoutLayout) {
        super(
                root,
                chartView,
                showMoreButton,
                treadIcon,
                treadText,
                aDoubleText,
                chartView2,
                aDoubleText2,
                chartView3,
                workoutDaysText,
                denominatorText,
                recordsText,
                cardScaleHolder,
                workoutLayout);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // 0x2 falls inside the 3L mask, so the next pass redoes every view.
            dirtyFlags = 0x2L;

        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once. Every later branch uses this local copy, so a model swapped during the pass
        // waits for the next one.
        WorkoutChartData workoutData = mViewModel;

        Drawable drawableFromResource = null;
        Drawable loadDrawable2;
        boolean isRecord = false;

        String title;
        CharSequence firstDetail;
        String thirdDetail;
        String subtitle;
        String secondDetail;
        boolean hasData;
        int firstDetailVisibility;
        int thirdDetailVisibility;
        int secondDetailVisibility;

        if ((dirty & 3L) != 0L) {
            // A null model gives null texts. Every detail row then goes GONE, and icon4 (the type icon) is
            // cleared.
            if (workoutData != null) {
                title = (String) workoutData.config;
                firstDetail = workoutData.calorieTitle;
                thirdDetail = workoutData.avgText;
                subtitle = workoutData.elapsedTitle;
                secondDetail = workoutData.stepTitle;
            } else {
                thirdDetail = null;
                subtitle = null;
                secondDetail = null;
                title = null;
                firstDetail = null;
            }
            hasData = workoutData != null;
            if (hasData) {
                dirty |= 8L;
            } else {
                dirty |= 4L;
            }
            // Each detail row follows its own text. Example: with stepTitle null and the other two
            // set, icon2 and icon2Label get 8 (GONE) while the calorie and average rows get 0
            // (VISIBLE).
            dirty |= firstDetail != null ? 32L : 16L;
            dirty |= thirdDetail != null ? 128L : 64L;
            dirty |= secondDetail != null ? 2048L : 1024L;
            firstDetailVisibility = firstDetail != null ? 0 : 8;
            thirdDetailVisibility = thirdDetail != null ? 0 : 8;
            secondDetailVisibility = secondDetail != null ? 0 : 8;
        } else {
            thirdDetail = null;
            subtitle = null;
            secondDetail = null;
            title = null;
            firstDetail = null;
            hasData = false;
            // These defaults are never applied to views, because the view block also requires the
            // 3L mask.
            firstDetailVisibility = 0;
            thirdDetailVisibility = 0;
            secondDetailVisibility = 0;
        }

        int iconId;
        boolean hasIcon;
        // Bit 8 is set only for a non-null model, so iconRes is read only then.
        if ((dirty & 8L) != 0L) {
            iconId = workoutData != null ? workoutData.iconRes : 0;
            hasIcon = iconId != 0;
        } else {
            iconId = 0;
            hasIcon = false;
        }

        // isRecord requires both data and a non-zero iconRes.
        if ((dirty & 3L) != 0L) {
            // Example: a model with a non-zero iconRes gets bit 8, so hasIcon and isRecord are
            // true and bit 0x200 is set. With iconRes 0, bit 0x100 is set instead and loadDrawable
            // is never called.
            if (hasData) {
                isRecord = hasIcon;
            }
            if (isRecord) {
                dirty |= 512L;
            } else {
                dirty |= 256L;
            }
        }

        // The drawable is loaded only for a record; otherwise icon4 gets null.
        if ((dirty & 0x200L) != 0) {
            int resourceId = workoutData != null ? workoutData.iconRes : iconId;
            loadDrawable2 = AppUtils.loadDrawable(d.getContext(), resourceId);
        } else {
            loadDrawable2 = null;
        }
        // The drawable passes through only for a record, matching the 0x200 test above.
        if ((dirty & 3L) != 0L && isRecord) {
            drawableFromResource = loadDrawable2;
        }
        if ((dirty & 3L) != 0L) {
            icon.setVisibility(firstDetailVisibility);
            ViewUtils2.setTextIfChanged(iconLabel, firstDetail);
            iconLabel.setVisibility(firstDetailVisibility);
            icon2.setVisibility(secondDetailVisibility);
            ViewUtils2.setTextIfChanged(icon2Label, secondDetail);
            icon2Label.setVisibility(secondDetailVisibility);
            icon4.setImageDrawable(drawableFromResource);
            icon3.setVisibility(thirdDetailVisibility);
            ViewUtils2.setTextIfChanged(label1, thirdDetail);
            label1.setVisibility(thirdDetailVisibility);
            // label2 and label3 have no visibility rule. A null subtitle or title is simply passed
            // to setTextIfChanged, and the views stay shown.
            ViewUtils2.setTextIfChanged(label2, subtitle);
            ViewUtils2.setTextIfChanged(label3, title);
        }
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Returning false for every callback means no observed-field change ever marks this
        // binding dirty.
        return false;
    }
}
