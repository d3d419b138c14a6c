/*
 * Binds a daily sleep card to a SleepChartData held in the reminderTime live data of a
 * SettingsViewModel2. Three sources set dirty bits in dirtyFlags: continue_ sets 8, setViewModel
 * sets 4, and interface_ sets 1 when the observed live data reports a change. default_ takes and
 * clears them under the lock. When any of those bits is set (mask 13), it hands the live data to
 * const_ as local field 0, reads its value, hides the card when there are no entries and writes
 * four stage texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import chart.SleepChartData;
import app.ui.settings2.SettingsViewModel2;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.sleep.SleepDailyAndDetailsChartsView;

import java.util.List;

public final class SleepDailyBindingImpl extends SleepDailyBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363124, 5);
        sViewsWithIds.put(2131364077, 6);
        sViewsWithIds.put(2131364070, 7);
        sViewsWithIds.put(2131364073, 8);
        sViewsWithIds.put(2131364068, 9);
        sViewsWithIds.put(2131364072, 10);
        sViewsWithIds.put(R.id.chartDaily, 11);
        sViewsWithIds.put(2131363122, 12);
    }

    public SleepDailyBindingImpl(View root) {
        // 13 is one more than the highest slot, 12, in sViewsWithIds.
        this(root, androidx.databinding.lpt6.volatile_(root, 13, sViewsWithIds));
    }

    private SleepDailyBindingImpl(View root, Object[] bindings) {
        super(root, (SleepDailyAndDetailsChartsView) bindings[11], (MaterialCardView) bindings[0], (AppCompatImageView) bindings[9], (MaterialTextView) bindings[4], (AppCompatImageView) bindings[7], (MaterialTextView) bindings[2], (AppCompatImageView) bindings[8], (MaterialTextView) bindings[3], (AppCompatImageView) bindings[6], (MaterialTextView) bindings[1]);
        this.cardView.setTag((Object) null);
        this.sleepValue.setTag((Object) null);
        this.deepValue.setTag((Object) null);
        this.remValue.setTag((Object) null);
        this.awakeValue.setTag((Object) null);
        class_(root);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.dirtyFlags = 8;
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
        // Only local field 0 (the live data handed to const_ in default_) with fieldId 0 sets bit
        // 1 and returns true; every other change is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void default_() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel2 settingsViewModel2 = this.viewModel;
        List entries = null;
        int i = 0;
        boolean hasChartData;
        String sleepValue;
        String deepValue;
        String remValue;
        String awakeValue;
        if ((j & 13) != 0) {
            MutableLiveData liveData;
            if (settingsViewModel2 != null) {
                liveData = settingsViewModel2.reminderTime;
            } else {
                liveData = null;
            }
            // Called on every matching pass, also with null, so slot 0 is handed whatever live
            // data the current view model holds.
            const_(0, liveData);
            SleepChartData chartData;
            if (liveData != null) {
                // The live data's value must be a SleepChartData or null, or this cast throws
                // ClassCastException.
                chartData = (SleepChartData) liveData.getValue();
            } else {
                chartData = null;
            }
            if (chartData != null) {
                remValue = chartData.remTitle;
                awakeValue = chartData.awakeTitle;
                entries = chartData.entries;
                deepValue = chartData.deepTitle;
                sleepValue = chartData.lightTitle;
            } else {
                remValue = null;
                deepValue = null;
                sleepValue = null;
                awakeValue = null;
            }
            // hasChartData depends on entries, not on chartData, so a chart whose entries are null
            // counts as no data; bits 128 and 64 only record this branch in the local j.
            hasChartData = entries != null;
            if ((j & 13) != 0) {
                j = hasChartData ? j | 128 : j | 64;
            }
        } else {
            remValue = null;
            deepValue = null;
            sleepValue = null;
            awakeValue = null;
            hasChartData = false;
        }
        boolean hasEntries;
        if ((j & 128) != 0) {
            // Emptiness is checked only when bit 128 was set. For example, an empty list gives
            // hasChartData true and hasEntries false, so showCard is false and the card gets
            // visibility 8.
            hasEntries = !(entries != null ? entries.isEmpty() : false);
        } else {
            hasEntries = false;
        }
        if ((j & 13) != 0) {
            // The card is shown only when there are chart entries.
            boolean showCard = hasChartData && hasEntries;
            if ((j & 13) != 0) {
                j = showCard ? j | 32 : j | 16;
            }
            if (!showCard) {
                // 8 is View.GONE; i stays 0 (View.VISIBLE) when the card is shown.
                i = 8;
            }
        }
        if ((j & 13) != 0) {
            // The texts are written even while the card is hidden.
            this.cardView.setVisibility(i);
            ViewUtils2.setTextIfChanged(this.sleepValue, sleepValue);
            ViewUtils2.setTextIfChanged(this.deepValue, deepValue);
            ViewUtils2.setTextIfChanged(this.remValue, remValue);
            ViewUtils2.setTextIfChanged(this.awakeValue, awakeValue);
        }
    }

    @Override
    public final void setViewModel(SettingsViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        transient_();
    }
}
