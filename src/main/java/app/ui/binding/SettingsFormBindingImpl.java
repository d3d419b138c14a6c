/*
 * Binds a battery settings form to BatterySettingsViewModel: a repeat interval slider and text, a
 * level slider and text, two switches and a check box, plus an included layout and a view stub.
 * Change callbacks from the five observed LiveData sources arrive in interface_, which sets one
 * dirty bit per source. default_ then takes and clears the bits under the lock, rereads only the
 * sources whose bits are set, and pushes the results to the views. The constructor ends with
 * continue_, which marks a full rebind; only that pass attaches the three checked-change
 * listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.adapters.ListenerBindingAdapters;
import layouts.IncludedLayoutBinding;
import app.ui.settings2.BatterySettingsViewModel;
import text.TextViewAdapters;

import hu.selronia.haylou.hello.R;

public final class SettingsFormBindingImpl extends SettingsFormBinding {

  /**
   * Maps view ids to slots 8 to 16 of the bindings array that volatile_ fills; slots 0 to 7 hold
   * the root layout and the seven views the constructor casts and tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_main_buttons, 8);
    sViewsWithIds.put(2131363077, 9);
    sViewsWithIds.put(2131363069, 10);
    sViewsWithIds.put(2131363073, 11);
    sViewsWithIds.put(R.id.notificationFilters, 12);
    sViewsWithIds.put(R.id.battery_setting_stub, 13);
    sViewsWithIds.put(2131362443, 14);
    sViewsWithIds.put(2131362195, 15);
    sViewsWithIds.put(2131362196, 16);
  }

  // listeners
  public final BatterySettingsCheckedListener mCallback5 = new BatterySettingsCheckedListener(this, 0);
  /**
   * The int tells the shared listener class which control fired; default_ attaches 0 to
   * switchFirst, 1 to switchSecond and 2 to checkBox.
   */
  public final BatterySettingsCheckedListener switchCallback = new BatterySettingsCheckedListener(this, 1);
  public final BatterySettingsCheckedListener checkCallback = new BatterySettingsCheckedListener(this, 2);

  public SettingsFormBindingImpl(View root) {
    // 17 is the size of the bindings array, slots 0 to 16, matching the highest index put into
    // sViewsWithIds.
    this(root, androidx.databinding.lpt6.volatile_(root, 17, sViewsWithIds));
  }

  private SettingsFormBindingImpl(View root, Object[] bindings) {
    // The view stub at slot 13 reaches the parent wrapped in an lpt8_2 holder rather than as a
    // bare view.
    super(root,(com.google.android.material.slider.Slider) bindings[2],(com.google.android.material.textfield.TextInputEditText) bindings[1],(com.google.android.material.materialswitch.MaterialSwitch) bindings[7],(com.google.android.material.slider.Slider) bindings[4],(com.google.android.material.textfield.TextInputEditText) bindings[3],(com.google.android.material.materialswitch.MaterialSwitch) bindings[5],(com.google.android.material.checkbox.MaterialCheckBox) bindings[6],
              new androidx.databinding.lpt8_2((ViewStub) bindings[13])
    );
    final com.google.android.material.button.MaterialButton _local0 = (com.google.android.material.button.MaterialButton) bindings[15];
    final com.google.android.material.button.MaterialButton _local1 = (com.google.android.material.button.MaterialButton) bindings[16];
    final  View rootLocal = (View) bindings[8];
    // The included layout is bound on its own.
    if (rootLocal != null) {
        IncludedLayoutBinding.bind(rootLocal);
    }
    final com.google.android.material.divider.MaterialDivider _localRoot = (com.google.android.material.divider.MaterialDivider) bindings[14];
    final com.google.android.material.divider.MaterialDivider _localSpaceSecond = (com.google.android.material.divider.MaterialDivider) bindings[12];
    final com.google.android.material.slider.Slider _localSliderFirst = (com.google.android.material.slider.Slider) bindings[2];
    final com.google.android.material.textfield.TextInputLayout _localTimeFirst = (com.google.android.material.textfield.TextInputLayout) bindings[10];
    final com.google.android.material.textfield.TextInputEditText _localTimerViewFirst = (com.google.android.material.textfield.TextInputEditText) bindings[1];
    final com.google.android.material.materialswitch.MaterialSwitch _localSwitchFirst = (com.google.android.material.materialswitch.MaterialSwitch) bindings[7];
    final com.google.android.material.slider.Slider _localSliderSecond = (com.google.android.material.slider.Slider) bindings[4];
    final com.google.android.material.textfield.TextInputLayout _localTimeSecond = (com.google.android.material.textfield.TextInputLayout) bindings[11];
    final com.google.android.material.textfield.TextInputEditText _localTimerViewSecond = (com.google.android.material.textfield.TextInputEditText) bindings[3];
    final com.google.android.material.materialswitch.MaterialSwitch _localSwitchSecond = (com.google.android.material.materialswitch.MaterialSwitch) bindings[5];
    final com.google.android.material.checkbox.MaterialCheckBox _localInputCheckBoxSecond = (com.google.android.material.checkbox.MaterialCheckBox) bindings[6];
    final com.google.android.material.textview.MaterialTextView _localViewSpaceFirst = (com.google.android.material.textview.MaterialTextView) bindings[9];

    // The tags on the seven bound views and on the root are cleared before class_ and the first
    // rebind run.
    this.sliderFirst.setTag(null);
    this.inputFirst.setTag(null);
    this.switchFirst.setTag(null);
    this.sliderSecond.setTag(null);
    this.inputSecond.setTag(null);
    this.switchSecond.setTag(null);
    this.checkBox.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Links the stub holder back to this binding before the first rebind is requested.
    this.bindingHolder.finally_ = this;
    this.class_(root);
    // Replaces the all-ones start value of dirtyFlags with just the full-rebind bit, then calls
    // transient_.
    continue_();
  }

  @Override
  public final void continue_() {
    synchronized(this) {
            dirtyFlags = 0x80L;
    }
    transient_();
  }

  @Override
  public final boolean package__2() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean interface_(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onTimeChanged(fieldId);
      case 1 :
        return onSwitchChanged(fieldId);
      case 2 :
        return onSecondChanged(fieldId);
      case 3 :
        return onMinuteChanged(fieldId);
      case 4 :
        if (fieldId == 0) {
          synchronized(this) {
                    dirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
    }
    return false;
  }
  /**
   * Bit 0x1 makes default_ reload repeatIntervalHoursData and redraw sliderSecond and
   * inputSecond.
   */
  public final boolean onTimeChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x2 makes default_ reread secondFlagData and pass it on to checkBox.
   */
  public final boolean onSwitchChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x4 rereads notificationEnabledData, which feeds switchSecond and also decides whether
   * checkBox is enabled.
   */
  public final boolean onSecondChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x8 rereads notificationLevelData and redraws sliderFirst and inputFirst.
   */
  public final boolean onMinuteChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void default_() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and zeroed inside the lock, so a change reported during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Bits 0-4: LiveData sources, bit 6: view model, bit 7: full rebind;
    // the higher bits record which way each condition went.
    BatterySettingsViewModel viewModel = this.viewModel;
    boolean notificationEnabled = false;
    boolean intervalEnabled;
    boolean secondFlag;
    Integer notificationLevelValue;
    int notificationLevel;
    boolean levelEnabled;
    boolean thirdFlag;
    long repeatIntervalHours;
    // 0xdf is bits 0 to 4, 6 and 7. When none of them is set, every value keeps its default and no
    // view is touched; only the stub holder call at the end still runs.
    if ((dirtyFlags & 0xdfL) != 0L) {
      long intervalFlags = dirtyFlags & 0xc1L;
      if (intervalFlags != 0L) {
        androidx.lifecycle.MutableLiveData repeatIntervalHoursData = null;
        if (viewModel != null) {
          repeatIntervalHoursData = viewModel.repeatIntervalHoursData;
        }
        // const_ pairs this LiveData with slot 0, the slot that interface_ maps to bit 0x1. It is
        // called even when the view model is null, in which case null is passed.
        const_(0, repeatIntervalHoursData);
        Long repeatIntervalHoursValue = null;
        if (repeatIntervalHoursData != null) {
          repeatIntervalHoursValue = (Long) repeatIntervalHoursData.getValue();
        }
        // A missing view model and an unset value both give 0 hours, which counts as disabled
        // because only values above 0 enable the interval.
        if (repeatIntervalHoursValue == null) {
          repeatIntervalHours = 0L;
        } else {
          repeatIntervalHours = repeatIntervalHoursValue;
        }
        intervalEnabled = repeatIntervalHours > 0L;
        if (intervalFlags != 0L) {
          // Only 0x200 and 0x2000 are read later. With 3 hours, 0x2200 is set, so sliderSecond
          // gets 3.0 and inputSecond the hour plural for 3.
          dirtyFlags |= intervalEnabled ? 0x2200L : 0x1100L;
        }
      } else {
        intervalEnabled = false;
        repeatIntervalHours = 0L;
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
        androidx.lifecycle.MutableLiveData secondFlagData = null;
        if (viewModel != null) {
          secondFlagData = viewModel.secondFlagData;
        }
        const_(1, secondFlagData);
        // The Boolean, or null when there is no LiveData, goes through break_ to give the
        // primitive flag.
        secondFlag = androidx.databinding.lpt6.break_(secondFlagData != null ? (Boolean) secondFlagData.getValue() : null);
      } else {
        secondFlag = false;
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
        androidx.lifecycle.MutableLiveData notificationEnabledData = null;
        if (viewModel != null) {
          notificationEnabledData = viewModel.notificationEnabledData;
        }
        const_(2, notificationEnabledData);
        notificationEnabled = androidx.databinding.lpt6.break_(notificationEnabledData != null ? (Boolean) notificationEnabledData.getValue() : null);
      }
      long levelFlags = dirtyFlags & 0xc8L;
      if (levelFlags != 0L) {
        androidx.lifecycle.MutableLiveData notificationLevelData = null;
        if (viewModel != null) {
          notificationLevelData = viewModel.notificationLevelData;
        }
        const_(3, notificationLevelData);
        if (notificationLevelData != null) {
          notificationLevelValue = (Integer) notificationLevelData.getValue();
        } else {
          notificationLevelValue = null;
        }
        // Only a level above 0 counts as enabled. For example, 40 sets 0x8800, so inputFirst later
        // shows 40% and sliderFirst moves to 40.0, while 0 sets 0x4400 and neither of those bits
        // is read.
        notificationLevel = androidx.databinding.lpt6.synchronized_(notificationLevelValue);
        levelEnabled = notificationLevel > 0;
        if (levelFlags != 0L) {
          dirtyFlags |= levelEnabled ? 0x8800L : 0x4400L;
        }
      } else {
        notificationLevel = 0;
        levelEnabled = false;
        notificationLevelValue = null;
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
        androidx.lifecycle.MutableLiveData thirdFlagData = null;
        if (viewModel != null) {
          thirdFlagData = viewModel.thirdFlagData;
        }
        const_(4, thirdFlagData);
        thirdFlag = androidx.databinding.lpt6.break_(thirdFlagData != null ? (Boolean) thirdFlagData.getValue() : null);
      } else {
        thirdFlag = false;
      }
    } else {
      repeatIntervalHours = 0L;
      thirdFlag = false;
      notificationEnabled = false;
      secondFlag = false;
      intervalEnabled = false;
      notificationLevel = 0;
      levelEnabled = false;
      notificationLevelValue = null;
    }
    // The boxed Integer is joined to the percent sign, so the text is its decimal form followed by
    // %.
    String levelString = (dirtyFlags & 0x800L) != 0L ? notificationLevelValue + "%" : null;
    float levelValue = 0.0F;
    float levelSliderValue = (dirtyFlags & 0x8000L) != 0L ? notificationLevel : 0.0F;
    // The long hour count is widened to float for the slider, for example 3 gives 3.0.
    float settingsSecondValue = (dirtyFlags & 0x200L) != 0L ? repeatIntervalHours : 0.0F;
    String intervalHoursString;
    if ((dirtyFlags & 0x2000L) != 0L) {
      int hours = (int) repeatIntervalHours;
      this.inputSecond.getResources().getQuantityString(R.plurals.plural_time_hour, hours, Integer.valueOf(hours));
      intervalHoursString = this.inputSecond.getResources().getQuantityString(R.plurals.plural_time_hour, hours, Integer.valueOf(hours));
    } else {
      intervalHoursString = null;
    }
    long intervalDirty = dirtyFlags & 0xc1L;
    // A disabled interval, 0 hours or less, draws sliderSecond at 1.0 with empty text. When the
    // interval is not dirty, the values are reset and sliderSecond and inputSecond are skipped
    // below.
    if (intervalDirty != 0L) {
      if (!intervalEnabled) {
        settingsSecondValue = 1.0F;
      }
      if (!intervalEnabled) {
        intervalHoursString = "";
      }
    } else {
      settingsSecondValue = 0.0F;
      intervalHoursString = null;
    }
    long levelDirty = dirtyFlags & 0xc8L;
    // A disabled level likewise puts sliderFirst at 1.0 and empties inputFirst; when the level is
    // not dirty, neither view is updated.
    if (levelDirty != 0L) {
      if (!levelEnabled) {
        levelString = "";
      }
      levelValue = levelEnabled ? levelSliderValue : 1.0F;
    } else {
      levelString = null;
    }
    if (levelDirty != 0L) {
        ListenerBindingAdapters.setSliderValue(this.sliderFirst, levelValue);
        TextViewAdapters.setText(this.inputFirst, levelString);
    }
    if ((dirtyFlags & 0xd0L) != 0L) {
        // thirdFlag, read from slot 4 whose bit 0x10 is set in interface_, goes to switchFirst
        // through k_2.g.
        com.moloco.sdk.internal.publisher.k_2.g(this.switchFirst, thirdFlag);
    }
    // The listeners are attached only when the full-rebind bit from continue_ is set, not on each
    // data change.
    if ((dirtyFlags & 0x80L) != 0L) {
        com.moloco.sdk.internal.publisher.k_2.h(this.switchFirst, null, mCallback5);
        com.moloco.sdk.internal.publisher.k_2.h(this.switchSecond, null, switchCallback);
        com.moloco.sdk.internal.publisher.k_2.h(this.checkBox, null, checkCallback);
    }
    if (intervalDirty != 0L) {
        ListenerBindingAdapters.setSliderValue(this.sliderSecond, settingsSecondValue);
        TextViewAdapters.setText(this.inputSecond, intervalHoursString);
    }
    // Because checkBox.setEnabled takes the same notificationEnabled flag, checkBox can only be
    // used while that flag is true.
    if ((dirtyFlags & 0xc4L) != 0L) {
        com.moloco.sdk.internal.publisher.k_2.g(this.switchSecond, notificationEnabled);
        this.checkBox.setEnabled(notificationEnabled);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
        com.moloco.sdk.internal.publisher.k_2.g(this.checkBox, secondFlag);
    }
    // Runs on every pass, dirty or not, as long as the stub holder has something in default_.
    androidx.databinding.lpt6 bindingHolderLocal = this.bindingHolder.default_;
    if (bindingHolderLocal != null) {
        bindingHolderLocal.extends_();
    }

  }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
