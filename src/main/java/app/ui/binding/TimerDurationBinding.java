/*
 * Binds a blood oxygen check settings layout to BloodOxygenSettingsViewModel: a toggle group for
 * the mode choice, a slider whose range comes from an array resource, and a text field showing the
 * check interval in minutes or hours. interface_ turns changes in the three observed LiveData
 * sources into dirty bits. default_ takes those bits, rereads only the matching sources and
 * updates the views. The constructor ends with continue_, which marks a full rebind so that the
 * first pass also attaches the toggle listener and sets the slider's range.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import adapters.CheckedBindingAdapter;
import ui.bloodoxygen.BloodOxygenSettingsViewModel;
import layouts.IncludedLayoutBinding;
import app.adapter2.ListenerAdapter;
import text.TextViewAdapters;

import hu.selronia.haylou.hello.R;

public final class TimerDurationBinding extends AbstractTimerSettingsBinding {

  /**
   * Maps view ids to slots 8 to 17 of the 18-entry bindings array. Slot 8 holds the included
   * layout, and slots 14 and 15 hold the second and hour inputs passed to the parent.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_main_buttons, 8);
    sViewsWithIds.put(2131362197, 9);
    sViewsWithIds.put(2131363941, 10);
    sViewsWithIds.put(R.id.radio_button_pulse_off, 11);
    sViewsWithIds.put(R.id.radio_button_pulse_all_day, 12);
    sViewsWithIds.put(R.id.radio_button_pulse_timed, 13);
    sViewsWithIds.put(2131363939, 14);
    sViewsWithIds.put(2131363936, 15);
    sViewsWithIds.put(2131362195, 16);
    sViewsWithIds.put(2131362196, 17);
  }

  // listeners
  public final ListenerAdapter toggleListener = new ListenerAdapter(this, 6);
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public TimerDurationBinding(View root) {
    // 18 is the size of the bindings array, slots 0 to 17.
    this(root, androidx.databinding.lpt6.volatile_(root, 18, sViewsWithIds));
  }

  private TimerDurationBinding(View root, Object[] bindings) {
    // Parameter order decides the field: toggle group, slider, label, minute input, hour input, hour
    // layout, icon, second input, second layout.
    super(root, (com.google.android.material.button.MaterialButtonToggleGroup) bindings[1],
            (com.google.android.material.slider.Slider) bindings[7],
            (com.google.android.material.textview.MaterialTextView) bindings[5],
            (com.google.android.material.textfield.TextInputEditText) bindings[6],
            (com.google.android.material.textfield.TextInputEditText) bindings[15],
            (com.google.android.material.textfield.TextInputLayout) bindings[4],
            (AppCompatImageView) bindings[3],
            (com.google.android.material.textfield.TextInputEditText) bindings[14],
            (com.google.android.material.textfield.TextInputLayout) bindings[2]);
    final Object rootLocal = bindings[8];
    // The included layout is bound on its own.
    if (rootLocal != null) {
        IncludedLayoutBinding.bind((View) rootLocal);
    }
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.toggleGroup.setTag(null);
    this.slider.setTag(null);
    this.timeLabel.setTag(null);
    this.minuteInput.setTag(null);
    this.hourLayout.setTag(null);
    this.iconView.setTag(null);
    this.secondLayout.setTag(null);
    this.class_(root);
    this.continue_();
  }

  @Override
  public final boolean package__2() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void continue_() {
    synchronized(this) {
        this.mDirtyFlags = 0x20;
    }
    this.transient_();
  }

    /**
     * Slot 0, radioSelection, sets bit 0x1 so that default_ checks the matching toggle group
     * button again.
     */
    public final boolean onRadioSelectionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, interval, sets bit 0x2, which rereads the interval and rewrites the text of
     * minuteInput.
     */
    public final boolean onIntervalChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

  @Override
  public final boolean interface_(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        case 0 :
            return onRadioSelectionChanged(fieldId);
        case 1 :
            return onIntervalChanged(fieldId);
        case 2 :
            if (fieldId == 0) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
    }
    return false;
  }

  @Override
  public final void default_() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      // Copying and clearing the flags under the lock keeps any change reported while the views
      // update for the next pass.
      this.mDirtyFlags = 0L;
    }
    // Bits 0-2: LiveData sources, bit 4: view model, bit 5: full rebind;
    // bits 6 and 7 record whether the interval is below one hour.
    BloodOxygenSettingsViewModel viewModel = this.viewModel;
    int radioSelection;
    Integer intervalValue;
    int interval;
    boolean underOneHour;
    boolean timedMode;
    boolean notOff;
    if ((dirtyFlags & 0x37L) != 0L) {
        if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.MutableLiveData radioSelectionData = null;
                if (viewModel != null) {
                    radioSelectionData = viewModel.radioSelection;
                }
                this.const_(0, radioSelectionData);
                // The selection Integer, or null without LiveData, goes through synchronized_ to
                // give the index handed to setCheckedIndex.
                radioSelection = androidx.databinding.lpt6.synchronized_(radioSelectionData != null ? (Integer) radioSelectionData.getValue() : null);
        } else {
                radioSelection = 0;
        }
        long intervalFlags = dirtyFlags & 0x32L;
        if (intervalFlags != 0L) {
                androidx.lifecycle.MutableLiveData intervalData = null;
                if (viewModel != null) {
                    intervalData = viewModel.interval;
                }
                this.const_(1, intervalData);
                if (intervalData != null) {
                    intervalValue = (Integer) intervalData.getValue();
                } else {
                    intervalValue = null;
                }
                interval = androidx.databinding.lpt6.synchronized_(intervalValue);
                // The 60 cutoff picks the unit: 45 sets 0x80 for the minute plural, and 60 or more
                // sets 0x40 for hours.
                underOneHour = interval < 60;
          if (intervalFlags != 0L) {
              if (underOneHour) {
                  dirtyFlags |= 0x80L;
              } else {
                  dirtyFlags |= 0x40L;
              }
          }
        } else {
                intervalValue = null;
                interval = 0;
                underOneHour = false;
        }
        if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.MutableLiveData modeValueData = null;
                if (viewModel != null) {
                    modeValueData = viewModel.modeValue;
                }
                this.const_(2, modeValueData);
                String modeValue = null;
                if (modeValueData != null) {
                    modeValue = (String) modeValueData.getValue();
                }
                // Calling equals on the literals tolerates a null mode. Null is neither TIMED nor
                // OFF, so it disables the timed views but keeps the slider, label and minuteInput
                // enabled.
                timedMode = "TIMED".equals(modeValue);
                notOff = !"OFF".equals(modeValue);
        } else {
                notOff = false;
                timedMode = false;
        }
    } else {
        intervalValue = null;
        notOff = false;
        radioSelection = 0;
        interval = 0;
        underOneHour = false;
        timedMode = false;
    }
    String minutesString = (dirtyFlags & 0x80L) != 0L
            ? this.minuteInput.getResources().getQuantityString(R.plurals.plural_time_minute, interval, Integer.valueOf(interval)) : null;
    String hoursString;
    if ((dirtyFlags & 0x40L) != 0L) {
        // Integer division drops leftover minutes, so 150 gives 2 and 90 gives 1 in the hour
        // plural.
        int hours = interval / 60;
        this.minuteInput.getResources().getQuantityString(R.plurals.plural_time_hour, hours, Integer.valueOf(hours));
        hoursString = this.minuteInput.getResources().getQuantityString(R.plurals.plural_time_hour, hours, Integer.valueOf(hours));
    } else {
        hoursString = null;
    }
    long intervalDirty = dirtyFlags & 0x32L;
    // When the interval is not dirty the text is null, and minuteInput is left untouched below.
    String intervalText = intervalDirty != 0L ? underOneHour ? minutesString : hoursString : null;
    if ((dirtyFlags & 0x31L) != 0L) {
        CheckedBindingAdapter.setCheckedIndex(this.toggleGroup, radioSelection);
    }
    if ((dirtyFlags & 0x20L) != 0L) {
        CheckedBindingAdapter.setOnCheckedListener(this.toggleGroup, toggleListener);
        Slider valueSlider = this.slider;
        // valueTo becomes the last index of blood_oxygen_check_interval, for example 4 for a
        // five-entry array; it is set only on full rebinds.
        valueSlider.setValueTo(valueSlider.getResources().getIntArray(R.array.blood_oxygen_check_interval).length - 1);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
        // The slider, timeLabel and minuteInput only need the mode not to be OFF, while
        // hourLayout, iconView and secondLayout need TIMED.
        this.slider.setEnabled(notOff);
        this.timeLabel.setEnabled(notOff);
        this.minuteInput.setEnabled(notOff);
        this.hourLayout.setEnabled(timedMode);
        this.iconView.setEnabled(timedMode);
        this.secondLayout.setEnabled(timedMode);
    }
    if (intervalDirty != 0L) {
        TextViewAdapters.setText(this.minuteInput, intervalText);
    }
  }
}
