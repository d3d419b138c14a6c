/*
 * Concrete binding that shows or hides cardView based on chart data read from the view model's
 * notifyMode live data. Changes set bits in mDirtyFlags under the object lock: 0x1 from
 * onChangeViewModelNotifyMode, 0x4 from setViewModel, and 0x8 from continue_. default_ takes and
 * clears those bits, and recomputes visibility only when one of them, mask 0xd, was set. The
 * constructor resolves views by slot through idMap and ends by requesting a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.PulseChartData;
import app.ui.settings2.SettingsViewModel2;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.pulse.PulseDailyAndDetailsChartsView;

import java.util.List;

public final class PulseDailyBinding extends PulseChartsBinding2 {
    /**
     * Maps layout view ids to slots in the bindings array. The constructor reads slots 0 to 10,
     * and slot 0 has no entry here.
     */
    public static final SparseIntArray idMap;
    public long mDirtyFlags;
    @Override
    public final void default_() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel2 viewModel = this.viewModel;
        // 0xd covers 0x1, 0x4 and 0x8. For example, after only setViewModel, dirtyFlags is 0x4 and
        // bindingMask is 4, so the block runs.
        long bindingMask = dirtyFlags & 0xdL;
        List entries = null;
        int visibility = 0;
        boolean hasEntries;

        if (bindingMask != 0L) {
            androidx.lifecycle.MutableLiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.notifyMode;
            } else {
                liveData = null;
            }

            // Uses id 0, the same id that interface_ routes to onChangeViewModelNotifyMode.
            const_(0, liveData);

            PulseChartData chartData;
            if (liveData != null) {
                chartData = (PulseChartData) liveData.getValue();
            } else {
                chartData = null;
            }

            if (chartData != null) {
                entries = chartData.entries;
            }

            hasEntries = entries != null;
            // Bits 0x10 and 0x20 live only in the local copy; they record whether entries was null
            // or present for the checks below.
            if (bindingMask != 0L) {
                if (hasEntries) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            hasEntries = false;
        }

        boolean isVisible;
        if ((dirtyFlags & 0x20L) != 0) {
            // With 0x20 set, isVisible is true only for a non-empty list: an empty list gives
            // false, and a list of three gives true.
            isVisible = !(entries != null ? entries.isEmpty() : false);
        } else {
            isVisible = false;
        }

        // The card is shown only when the chart data has a non-empty list.
        long visibilityMask = dirtyFlags & 0xdL;
        if (visibilityMask != 0L) {
            if (!hasEntries) {
                isVisible = false;
            }
            if (visibilityMask != 0L) {
                dirtyFlags |= isVisible ? 0x80L : 0x40L;
            }
            if (!isVisible) {
                // 8 is View.GONE; otherwise visibility stays 0, View.VISIBLE. A null view model,
                // null data or null entries therefore hides the card.
                visibility = 8;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Skipped when none of 0x1, 0x4 or 0x8 was set, so an unrelated pass leaves the card
            // as it was.
            cardView.setVisibility(visibility);
        }

    }
    static {
        idMap = new SparseIntArray();
        idMap.put(2131363113, 1);
        idMap.put(2131363890, 2);
        idMap.put(2131363891, 3);
        idMap.put(2131363893, 4);
        idMap.put(2131363894, 5);
        idMap.put(2131363869, 6);
        idMap.put(2131363870, 7);
        idMap.put(2131363887, 8);
        idMap.put(R.id.chartDaily, 9);
        idMap.put(2131363111, 10);
    }
    @Override
    public final void continue_() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 or 0x4 is replaced by 0x8. That value
            // still falls inside mask 0xd, so default_ runs the same recompute.
            mDirtyFlags = 8;
        }
        transient_();
    }
    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public PulseDailyBinding(View root) {
        this(root, androidx.databinding.lpt6.volatile_(root, 11, idMap));
    }
    private PulseDailyBinding(View root, Object[] bindings) {
        super(root,
                (PulseDailyAndDetailsChartsView) bindings[9],
                (MaterialCardView) bindings[0],
                (AppCompatImageView) bindings[6],
                (MaterialTextView) bindings[7],
                (AppCompatImageView) bindings[2],
                (MaterialTextView) bindings[3],
                (AppCompatImageView) bindings[4],
                (MaterialTextView) bindings[5]);
        MaterialButton button = (MaterialButton) bindings[10];

        MaterialTextView title = (MaterialTextView) bindings[1];

        AppCompatImageView icon = (AppCompatImageView) bindings[8];


        // Replaced by 8 when continue_ runs at the end of the constructor.
        mDirtyFlags = -1;


        cardView.setTag(null);


        class_(root);

        continue_();
    }
    @Override
    public final boolean interface_(int sourceId, int mutationId, Object liveData) {
        switch (sourceId) {
            case 0:
                return onChangeViewModelNotifyMode((androidx.lifecycle.MutableLiveData) liveData, mutationId);
        }
        return false;
    }
    private boolean onChangeViewModelNotifyMode(androidx.lifecycle.MutableLiveData liveData, int mutationId) {
        // Only mutation id 0 marks the binding dirty; other ids return false and leave the flags
        // alone.
        if (mutationId == 0) {
            {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public final void setViewModel(SettingsViewModel2 viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is set before transient_, so the next default_ rereads the live data from
            // the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        transient_();
    }
}
