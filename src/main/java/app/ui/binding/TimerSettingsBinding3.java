/*
 * Drives a timer-settings layout of a mode toggle group, a slider and text inputs from three
 * live-data slots, batching changes in a bit-flag word. interface_ turns a change in slot 0, 1 or
 * 2 into flag 1, 2 or 4, and continue_ sets flag 32 to force a full pass. default_ takes and
 * clears the flags under the lock and then updates only the views whose flags are set. The full
 * pass is also the only time the toggle listener and the slider's range are installed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import adapters.CheckedBindingAdapter;

import layouts.IncludedLayoutBinding;

import listener.BindingListener;

import app.ads2.ViewUtils2;

import hu.selronia.haylou.hello.R;

public final class TimerSettingsBinding3 extends AbstractTimerControlsBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Listener built with index 7, attached to the toggle group on each full pass.
     */
    public final BindingListener adapter = new BindingListener(this, 7);
    // Dirty flags of the pending bindings.
    public long itemDescription = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Fills slots 8 to 17 of the view array; slots 0 to 7 are taken by the constructor.
        sparseIntArray.put(2131362209, 8);
        sparseIntArray.put(2131362197, 9);
        sparseIntArray.put(2131363941, 10);
        sparseIntArray.put(2131363922, 11);
        sparseIntArray.put(2131363920, 12);
        sparseIntArray.put(2131363923, 13);
        sparseIntArray.put(2131363939, 14);
        sparseIntArray.put(2131363936, 15);
        sparseIntArray.put(2131362195, 16);
        sparseIntArray.put(2131362196, 17);
    }

    public TimerSettingsBinding3(View view) {
        this(view, bindViews(view));
    }

    private TimerSettingsBinding3(View view, Object[] objArr) {
        // Slot 0 is the root layout and slots 1 to 7 become the base class fields, so these
        // indexes and casts must stay in step with the slot order bindViews returns.
        super(view, (MaterialButtonToggleGroup) objArr[1], (Slider) objArr[7], (MaterialTextView) objArr[5], (TextInputEditText) objArr[6], (TextInputLayout) objArr[4], (AppCompatImageView) objArr[3], (TextInputLayout) objArr[2]);
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        toggleGroup.setTag(null);
        this.slider.setTag(null);
        this.label.setTag(null);
        this.input.setTag(null);
        this.layout.setTag(null);
        this.iconView.setTag(null);
        this.secondLayout.setTag(null);
        // Tags are cleared first, then continue_ queues a full pass so every bound view is set at
        // least once.
        class_(view);
        continue_();
    }

    // Maps the layout's views and binds the included layout before the views reach the base class.
    private static Object[] bindViews(View view) {
        // Asks for an 18-slot array, one past the highest slot number, 17, in VIEW_IDS.
        Object[] objArr = lpt6.volatile_(view, 18, VIEW_IDS);
        MaterialButton materialButton = (MaterialButton) objArr[16];
        MaterialButton materialButton2 = (MaterialButton) objArr[17];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[9];
        Object included = objArr[8];
        // Slot 8 may be absent from the inflated view, so the included layout is bound only when
        // found.
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        MaterialButton materialButton3 = (MaterialButton) objArr[12];
        MaterialButton materialButton4 = (MaterialButton) objArr[11];
        MaterialButton materialButton5 = (MaterialButton) objArr[13];
        TextInputEditText textInputEditText = (TextInputEditText) objArr[15];
        TextInputEditText textInputEditText2 = (TextInputEditText) objArr[14];
        MaterialTextView materialTextView = (MaterialTextView) objArr[10];
        return objArr;
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            long j = 32;
            this.itemDescription = j;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return this.itemDescription != 0;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 marks a flag; any other field id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeTimerMode(fieldId);
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeTimerEnabled(fieldId);
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.itemDescription |= 4L;
                        return true;
                    }
                }
                return false;
            }
            default:
                break;
        }
        return false;
    }

    public final boolean onChangeTimerMode(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.itemDescription |= 1L;
            return true;
        }
    }

    public final boolean onChangeTimerEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.itemDescription |= 2L;
            return true;
        }
    }

    @Override
    public final void default_() {
        String str = null;
        boolean z2;
        long j;
        boolean noDuration;
        String str2;
        boolean z;
        synchronized (this) {
            // Snapshotting and zeroing under the lock lets changes that arrive during this pass
            // set fresh flags for the next one.
            j = this.itemDescription;
            this.itemDescription = 0;
        }
        // 55 is 1|2|4|16|32, so this branch runs when any slot or a full pass is pending; each
        // inner mask pairs one slot's flag with 16 and 32, for example 49 is 1|16|32.
        if ((j & 55) != 0) {
            if ((j & 49) != 0) {
                const_(0, null);
            }
            long durationFlags = j & 50;
            if (durationFlags != 0) {
                const_(1, null);
                // Bit 128 asks for the input's resources below; it is set whenever bit 2, 16 or 32
                // is pending.
                if (durationFlags != 0) {
                    j |= 128;
                }
                noDuration = true;
            } else {
                noDuration = false;
            }
            if ((j & 52) != 0) {
                const_(2, null);
                // Both strings are compared with null, so whenever bit 4, 16 or 32 is pending z2
                // comes out false and z true.
                z2 = "TIMED".equals(null);
                z = !"OFF".equals(null);
            } else {
                z2 = false;
                z = false;
            }
        } else {
            noDuration = false;
            z2 = false;
            z = false;
        }
        if ((j & 128) != 0) {
            input.getResources();
        }
        if ((j & 64) != 0) {
            int hours = 0 / 60;
            input.getResources().getQuantityString(R.plurals.plural_time_hour, hours, Integer.valueOf(hours));
            str = input.getResources().getQuantityString(R.plurals.plural_time_hour, hours, Integer.valueOf(hours));
        }
        long durationFlags = j & 50;
        if (durationFlags == 0 || noDuration) {
            str2 = null;
        } else {
            str2 = str;
        }
        if ((j & 49) != 0) {
            CheckedBindingAdapter.setCheckedId(toggleGroup, 0);
        }
        // Only on a full pass: the slider's top value becomes the integer-array resource's length
        // minus one, so a five-entry array gives a 0 to 4 range.
        if ((32 & j) != 0) {
            CheckedBindingAdapter.setListener(toggleGroup, this.adapter);
            Slider slider = this.slider;
            slider.setValueTo(slider.getResources().getIntArray(2130903040).length - 1);
        }
        // The slider, label and input follow z, while the layout, icon and second layout follow
        // z2.
        if ((52 & j) != 0) {
            this.slider.setEnabled(z);
            this.label.setEnabled(z);
            this.input.setEnabled(z);
            this.layout.setEnabled(z2);
            this.iconView.setEnabled(z2);
            this.secondLayout.setEnabled(z2);
        }
        if (durationFlags != 0) {
            ViewUtils2.setTextIfChanged(this.input, str2);
        }
    }
}
