/*
 * Binds a step chart card to the StepChartData held in the alarmTime LiveData of a
 * SettingsViewModel2. default_ hides the card unless the data has a non-empty entries list. It
 * puts a drawable chosen by goalPercent in iconOne and the data's iconRes drawable in iconTwo.
 * Bits 0x1, 0x4 and 0x8 come from interface_, setStepData and continue_. Higher bits, from 0x10 to
 * 0x2000, are added to the local snapshot within one pass to record which branches apply and are
 * dropped when the pass ends.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;

import chart.StepChartData;
import app.ui.settings2.SettingsViewModel2;
import app.util2.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.step.StepDailyAndDetailsChartsView;

import java.util.List;

public final class StepChartBinding extends StepChartsBinding {

    /**
     * Six ids map to slots 3 through 8 of the nine-slot array built by the public constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363130, 3);
        sViewsWithIds.put(2131364137, 4);
        sViewsWithIds.put(2131364130, 5);
        sViewsWithIds.put(R.id.chartDaily, 6);
        sViewsWithIds.put(2131364131, 7);
        sViewsWithIds.put(2131363128, 8);
    }

    /**
     * -1 until the constructor's continue_ call sets it to 8.
     */
    public long mBindingFlags = -1L;

    public StepChartBinding(View view) {
        // Nine slots: 0 to 2 plus the six slots from sViewsWithIds.
        this(view, lpt6.volatile_(view, 9, sViewsWithIds));
    }

    private StepChartBinding(View view, Object[] array) {
        // Slots are passed out of index order (6, 0, 2, 5, 1, 4); the base constructor's parameter
        // order decides which field each one lands in.
        super(view, (StepDailyAndDetailsChartsView) array[6],
                (MaterialCardView) array[0],
                (AppCompatImageView) array[2],
                (MaterialTextView) array[5],
                (AppCompatImageView) array[1],
                (MaterialTextView) array[4]);

        final MaterialButton rightButton = (MaterialButton) array[8];
        final MaterialTextView valueText = (MaterialTextView) array[3];
        final AppCompatImageView trailingIcon = (AppCompatImageView) array[7];

        this.rootCard.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.class_(view);

        this.continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // 8 is inside the 0xD mask, so the next pass re-reads the LiveData and writes all
            // three views.
            this.mBindingFlags = 8L;
        }
        this.transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (this.mBindingFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void default_() {
        long mBindingFlags;
        synchronized (this) {
            mBindingFlags = this.mBindingFlags;
            this.mBindingFlags = 0L;
        }
        final SettingsViewModel2 stepData = this.stepData;
        // 0xD covers bit 1 (a LiveData change), bit 4 (setStepData) and bit 8 (continue_).
        final long dataFlags = mBindingFlags & 0xDL;
        boolean goalReached = true;
        Drawable drawable = null;
        int visibility = 0;
        StepChartData data;
        boolean hasData;
        List list;
        boolean hasList;

        if (dataFlags != 0x0L) {
            MutableLiveData liveData = null;
            if (stepData != null) {
                liveData = stepData.alarmTime;
            }
            // Called even when liveData is null; interface_ answers index 0 by setting bit 1.
            this.const_(0, liveData);
            if (liveData != null) {
                data = (StepChartData) liveData.getValue();
            } else {
                data = null;
            }
            hasData = data != null;
            if (dataFlags != 0x0L) {
                // With data, 0xA0 enables the goal check (0x20) and the icon load (0x80); without
                // data, 0x50 enables neither.
                if (hasData) {
                    mBindingFlags |= 0xA0L;
                } else {
                    mBindingFlags |= 0x50L;
                }
            }
            if (data != null) {
                list = data.entries;
            } else {
                list = null;
            }
            hasList = list != null;
            if ((mBindingFlags & 0xDL) != 0x0L) {
                // 0x800 enables the isEmpty check below; without a list, hasEntries stays false.
                if (hasList) {
                    mBindingFlags |= 0x800L;
                } else {
                    mBindingFlags |= 0x400L;
                }
            }
        } else {
            data = null;
            list = null;
            hasData = false;
            hasList = false;
        }
        Drawable iconDrawable;
        if ((mBindingFlags & 0x80L) != 0x0L) {
            int iconResId;
            if (data != null) {
                iconResId = data.iconRes;
            } else {
                iconResId = 0;
            }
            iconDrawable = AppUtils.loadDrawable(this.d.getContext(), iconResId);
        } else {
            iconDrawable = null;
        }
        boolean hasEntries;
        if ((mBindingFlags & 0x800L) != 0x0L) {
            hasEntries = !(list != null ? list.isEmpty() : false);
        } else {
            hasEntries = false;
        }
        final long goalFlags = mBindingFlags & 0x20L;
        Drawable goalDrawable;
        if (goalFlags != 0x0L) {
            // A goalPercent of 100 or more counts as reached: 100 picks 2131231472, and 99 picks
            // 2131231473.
            if (data == null || data.goalPercent < 100) {
                goalReached = false;
            }

            if (goalFlags != 0x0L) {
                if (goalReached) {
                    mBindingFlags |= 0x200L;
                } else {
                    mBindingFlags |= 0x100L;
                }
            }

            goalDrawable = AppUtils.loadDrawable(this.iconOne.getContext(), goalReached ? 2131231472 : 2131231473);
        } else {
            goalDrawable = null;
        }
        final long viewFlags = mBindingFlags & 0xDL;
        Drawable trailingDrawable;
        if (viewFlags != 0x0L) {
            // Without data, both drawables end up null, which clears any images from an earlier
            // pass.
            if (!hasData) {
                goalDrawable = null;
            }
            if (hasData) {
                drawable = iconDrawable;
            }
            if (!hasList) {
                hasEntries = false;
            }
            if (viewFlags != 0x0L) {
                if (hasEntries) {
                    mBindingFlags |= 0x2000L;
                } else {
                    mBindingFlags |= 0x1000L;
                }
            }
            // 8 is View.GONE. For example, data with an empty entries list hides the card, while
            // five entries leave visibility at 0 (View.VISIBLE).
            if (!hasEntries) {
                visibility = 8;
            }
            // The names cross here: trailingDrawable takes the data icon for iconTwo, and drawable
            // takes the goal drawable for iconOne.
            trailingDrawable = drawable;
            drawable = goalDrawable;
        } else {
            trailingDrawable = null;
        }
        if ((mBindingFlags & 0xDL) != 0x0L) {
            this.rootCard.setVisibility(visibility);
            this.iconOne.setImageDrawable(drawable);
            this.iconTwo.setImageDrawable(trailingDrawable);
        }
    }

    /**
     * Stores the holder and sets bit 0x4, which is inside the 0xD mask, so the next pass re-reads
     * its LiveData. It then calls notifyPropertyChanged(24) and transient_.
     */
    @Override
    public final void setStepData(final SettingsViewModel2 stepData) {
        this.stepData = stepData;
        synchronized (this) {
            this.mBindingFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        this.transient_();
    }

    @Override
    public final boolean interface_(final int localFieldId, final int fieldId, final Object object) {
        // Only index 0 with fieldId 0 sets bit 0x1; every other combination returns false and
        // leaves the flags as they are.
        if (localFieldId == 0) {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mBindingFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
