/*
 * Binds a sleep details summary card to a SleepChartData set as viewModel: a title, five stage
 * texts, and an extra row whose visibility depends on the REM text. The constructor keeps extraRow
 * itself, passes the other views to the superclass and marks the binding dirty through continue_.
 * default_ reads and clears dirtyFlags under the lock. When either bit of mask 3 is set, it copies
 * the chart texts, passing null to every view when there is no chart data. interface_ answers
 * false for every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import chart.SleepChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.sleep.SleepDailyAndDetailsChartsView;

public final class SleepDetailsBindingImpl extends SleepDetailsBinding {
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayoutCompat extraRow;

    /**
     * Has no initializer, so it holds 0 until the constructor sets -1 (all bits); continue_ then
     * replaces that with 2.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.chartContent, 8);
        sViewsWithIds.put(R.id.chartContainer, 9);
        sViewsWithIds.put(2131363886, 10);
        sViewsWithIds.put(2131364077, 11);
        sViewsWithIds.put(2131364068, 12);
        sViewsWithIds.put(2131364070, 13);
        sViewsWithIds.put(2131364073, 14);
        sViewsWithIds.put(2131364075, 15);
        sViewsWithIds.put(R.id.actionButton, 16);
        sViewsWithIds.put(R.id.chartDaily, 17);
        sViewsWithIds.put(2131363887, 18);
    }

    public SleepDetailsBindingImpl(View root) {
        // 19 is one more than the highest slot, 18, in sViewsWithIds.
        this(root, androidx.databinding.lpt6.volatile_(root, 19, sViewsWithIds));
    }

    private SleepDetailsBindingImpl(View root, Object[] bindings) {
        super(root, (SleepDailyAndDetailsChartsView) bindings[17], (MaterialButton) bindings[16], (MaterialTextView) bindings[1], (MaterialCardView) bindings[0], (RelativeLayout) bindings[8], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (MaterialTextView) bindings[7], (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1;
        // Slot 6 is not passed to the superclass, so this class keeps its own reference to the
        // extra row and sets its visibility.
        this.extraRow = (LinearLayoutCompat) bindings[6];
        this.extraRow.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.summaryCard.setTag((Object) null);
        this.valueOne.setTag((Object) null);
        this.valueTwo.setTag((Object) null);
        this.valueThree.setTag((Object) null);
        this.valueFour.setTag((Object) null);
        this.valueFive.setTag((Object) null);
        class_(root);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void default_() {
        long j;
        int i = 0;
        String title;
        String sleepValue;
        String awakeValue;
        String deepValue;
        String remValue;
        String extraValue;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SleepChartData chartData = this.viewModel;
        if ((j & 3) != 0) {
            if (chartData != null) {
                // config must hold a String or null, or this cast throws ClassCastException.
                title = (String) chartData.config;
                sleepValue = chartData.sumTitle;
                awakeValue = chartData.awakeTitle;
                deepValue = chartData.deepTitle;
                extraValue = chartData.remTitle;
                remValue = chartData.lightTitle;
            } else {
                title = null;
                sleepValue = null;
                awakeValue = null;
                deepValue = null;
                extraValue = null;
                remValue = null;
            }
            // The extra row is hidden when there is no extra value: REM, which the producer
            // leaves null for a night of fewer than four stages.
            boolean hasExtraValue = extraValue != null;
            if ((j & 3) != 0) {
                // Bits 8 and 4 only record the branch in the local j; dirtyFlags itself is not
                // changed.
                j |= hasExtraValue ? 8 : 4;
            }
            if (!hasExtraValue) {
                // 8 is View.GONE. When chartData is null, extraValue is null too, so the row is
                // hidden.
                i = 8;
            }
        } else {
            title = null;
            sleepValue = null;
            awakeValue = null;
            deepValue = null;
            extraValue = null;
            remValue = null;
        }
        if ((j & 3) != 0) {
            // After construction j = 2, so with no view model the row is hidden and every text
            // view receives null.
            this.extraRow.setVisibility(i);
            ViewUtils2.setTextIfChanged(this.titleView, title);
            // The texts are filled crosswise: valueOne gets sumTitle, valueTwo deepTitle,
            // valueThree lightTitle (held in the local named remValue), valueFour remTitle and
            // valueFive awakeTitle.
            ViewUtils2.setTextIfChanged(this.valueOne, sleepValue);
            ViewUtils2.setTextIfChanged(this.valueTwo, deepValue);
            ViewUtils2.setTextIfChanged(this.valueThree, remValue);
            ViewUtils2.setTextIfChanged(this.valueFour, extraValue);
            ViewUtils2.setTextIfChanged(this.valueFive, awakeValue);
        }
    }
}
