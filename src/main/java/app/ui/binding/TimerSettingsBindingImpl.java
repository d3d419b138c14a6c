/*
 * Keeps a settings screen's views in step with a SettingsViewModel and a DeviceCapabilities model
 * through Android data binding. Observed changes and setter calls only set bits in dirtyFlags
 * under a lock and ask for a rebind. executeBindings later snapshots and clears those bits, reads
 * only the live data and model values whose masks match, registers each live data under local ids
 * 0 to 7, and pushes visibility, text, checked state and listeners to the views. interface_ maps a
 * change on local id N to bit N, so the same masks decide what is recomputed. A nested binding
 * reached through timerStub is flushed at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.moloco.sdk.internal.publisher.k_2;

import app.ads2.ViewUtils2;
import app.device.DeviceCapabilities;
import adapters.CheckedBindingAdapter;
import app.adapters.ListenerBindingAdapters;
import app.ui.settings2.SettingsViewModel;
import hu.selronia.haylou.hello.R;

public final class TimerSettingsBindingImpl extends GeneralSettingsBinding {
   /**
    * Maps each layout view id to its slot in the array the constructor reads; these slots, 20 to
    * 40, hold views fetched by id, and the private constructor passes some of them to the base
    * binding.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Pending-change bits, set, read and cleared only under synchronized(this); hasPendingBindings
    * reports true while any bit is set, and executeBindings snapshots and zeroes the field, so a
    * change arriving mid-pass waits for the next pass.
    */
   public long dirtyFlags;
   /**
    * Created lazily in executeBindings on the first pass that has a view model, then reused, with
    * its viewModel field reassigned on each such pass; callbackOne gets id 1 and callbackZero gets
    * id 0.
    */
   public SettingsCheckListener callbackOne;
   public SettingsCheckListener callbackZero;
   /**
    * The six listeners are built once in the constructor, each with this binding and a distinct id
    * from 0 to 5, and are never replaced.
    */
   public final BindingListener minuteClickListener;
   public final BindingListener toggleListener;
   public final BindingListener secondClickListener;
   public final BindingListener timeSliderListener;
   public final BindingListener changeListener;
   public final BindingListener secondSliderListener;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131362374, 20);
      sViewsWithIds.put(2131362379, 21);
      sViewsWithIds.put(2131362352, 22);
      sViewsWithIds.put(2131362350, 23);
      sViewsWithIds.put(2131362351, 24);
      sViewsWithIds.put(2131362349, 25);
      sViewsWithIds.put(2131362358, 26);
      sViewsWithIds.put(2131362364, 27);
      sViewsWithIds.put(2131362356, 28);
      sViewsWithIds.put(2131362354, 29);
      sViewsWithIds.put(2131362357, 30);
      sViewsWithIds.put(2131362362, 31);
      sViewsWithIds.put(2131362360, 32);
      sViewsWithIds.put(2131363720, 33);
      sViewsWithIds.put(2131362384, 34);
      sViewsWithIds.put(2131362392, 35);
      sViewsWithIds.put(2131362382, 36);
      sViewsWithIds.put(2131362380, 37);
      sViewsWithIds.put(2131362383, 38);
      sViewsWithIds.put(2131362394, 39);
      sViewsWithIds.put(2131362393, 40);
   }

   public TimerSettingsBindingImpl(View root) {
      // The view array is built with 41 slots, enough for index 40, the highest slot in
      // sViewsWithIds.
      this(root, ViewDataBinding.volatile_(root, 41, sViewsWithIds));
   }

   // The layout's views are mapped once and then handed to the base binding.
   private TimerSettingsBindingImpl(View root, Object[] bindings) {
      super(root, (TextInputEditText) bindings[25], (TextInputLayout) bindings[24], (TextInputEditText) bindings[22], (TextInputLayout) bindings[1], (MaterialButtonToggleGroup) bindings[8], (AppCompatImageView) bindings[10], (TextInputEditText) bindings[32], (TextInputLayout) bindings[11], (TextInputEditText) bindings[31], (TextInputLayout) bindings[9], (MaterialDivider) bindings[4], (Slider) bindings[7], (TextInputLayout) bindings[5], (TextInputEditText) bindings[6], (MaterialButtonToggleGroup) bindings[12], (MaterialSwitch) bindings[19], (AppCompatImageView) bindings[14], (Slider) bindings[18], (TextInputLayout) bindings[15], (TextInputLayout) bindings[16], (TextInputLayout) bindings[13], (TextInputEditText) bindings[17], (TextInputEditText) bindings[40], (TextInputEditText) bindings[39], (MaterialSwitch) bindings[3], (MaterialDivider) bindings[2], new ViewStubProxy((ViewStub) bindings[33]));
      // All bits are set while the fields are wired up; invalidateAll at the end replaces this
      // value with just the full-rebind bit.
      this.dirtyFlags = -1L;
      // Tags on these views, and on the scroll view at slot 0, are cleared after the base binding
      // has stored them.
      this.coordinatorRoot.setTag(null);
      this.firstStub.setTag(null);
      this.secondStub.setTag(null);
      this.toggleOff.setTag(null);
      this.toggleMon.setTag(null);
      this.toggleTue.setTag(null);
      this.toggleWed.setTag(null);
      this.toggleThu.setTag(null);
      this.toggleFri.setTag(null);
      this.switchOne.setTag(null);
      this.switchTwo.setTag(null);
      this.secondInput.setTag(null);
      this.secondLayout.setTag(null);
      this.iconView.setTag(null);
      this.thirdInput.setTag(null);
      this.thirdLayout.setTag(null);
      this.switchThree.setTag(null);
      this.switchFour.setTag(null);
      this.divider.setTag(null);
      NestedScrollView scrollView = (NestedScrollView) bindings[0];
      scrollView.setTag(null);
      // The stub proxy keeps a reference to this binding; executeBindings later reads the proxy's
      // default_ binding and flushes it.
      this.timerStub.finally_ = this;
      this.setRootTag(root);
      // minuteClickListener, toggleListener, secondClickListener and changeListener are attached
      // only on a full rebind; timeSliderListener and secondSliderListener are passed along with
      // the view-model callbacks whenever bit 9 or 10 is set.
      this.minuteClickListener = new BindingListener(this, 0);
      this.toggleListener = new BindingListener(this, 1);
      this.secondClickListener = new BindingListener(this, 2);
      this.timeSliderListener = new BindingListener(this, 3);
      this.changeListener = new BindingListener(this, 4);
      this.secondSliderListener = new BindingListener(this, 5);
      // Sets the full-rebind bit and requests the first pass, so every view is bound once before
      // any value changes.
      this.invalidateAll();
   }

   /**
    * Local field 0 is the sedentaryTime live data registered in executeBindings; a change on field
    * id 0 sets bit 0, which the 1537 mask tests to rebuild the minutes value and label. Any other
    * field id is ignored and returns false.
    */
   public final boolean onChangeModelEnabled(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This is plain assignment, not OR, so queued bits are dropped; that loses nothing
         // because bit 10 is part of every input mask executeBindings tests, and the next pass
         // recomputes everything.
         this.dirtyFlags = 1024L;
      }
      this.requestRebind();
   }

   // Bits 0-7 follow the view model's live data, bit 8 the model and bit 10 a full rebind.
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Work continues on this local copy; bits above 10 are OR-ed into it only to record which
         // branch a value took, and three of them (16384, 262144, 1048576) are tested further
         // down.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      DeviceCapabilities model = this.model;
      SettingsViewModel viewModel = this.viewModel;
      int intervalVisibility;
      int durationVisibility;
      boolean bindPlaceSupported;
      // Mask 1794 covers pendingState (bit 1), the model (bit 8), bit 9 and a full rebind, which
      // is everything the switch visibility at the end depends on.
      if ((dirtyFlags & 1794L) != 0L) {
         // Model-driven visibility is recomputed only for bit 8 or 10; 0 is View.VISIBLE and 8 is
         // View.GONE, so a null model hides both groups. Example: after bindModel with
         // supportsSeconds true and supportsDuration false, intervalVisibility is 0 and
         // durationVisibility is 8.
         long modelFlags = dirtyFlags & 1280L;
         if (modelFlags != 0L) {
            boolean secondsSupported;
            boolean durationSupported;
            if (model != null) {
               secondsSupported = model.supportsSeconds();
               durationSupported = model.supportsDuration();
            } else {
               secondsSupported = false;
               durationSupported = false;
            }
            if (modelFlags != 0L) {
               dirtyFlags |= secondsSupported ? 4096L : 2048L;
            }
            if ((dirtyFlags & 1280L) != 0L) {
               dirtyFlags |= durationSupported ? 16777216L : 8388608L;
            }
            if (secondsSupported) {
               intervalVisibility = 0;
            } else {
               intervalVisibility = 8;
            }
            durationVisibility = durationSupported ? 0 : 8;
         } else {
            intervalVisibility = 0;
            durationVisibility = 0;
         }
         // bindPlaceSupported is read on every pass that enters this branch, even one caused only
         // by pendingState, because the switch visibility needs it; a null model counts as
         // unsupported.
         if (model != null) {
            bindPlaceSupported = model.supportsBindPlace();
         } else {
            bindPlaceSupported = false;
         }
         if ((dirtyFlags & 1794L) != 0L) {
            // Bit 16384 makes a later step re-read pendingState, because the state block below may
            // have been skipped.
            if (bindPlaceSupported) {
               dirtyFlags |= 16384L;
            } else {
               dirtyFlags |= 8192L;
            }
         }
      } else {
         bindPlaceSupported = false;
         durationVisibility = 0;
         intervalVisibility = 0;
      }
      float seconds = 0.0F;
      boolean hasSeconds;
      boolean hasMinutes;
      int timedVisibility;
      boolean bindPlace;
      int dndMode;
      int timerStateVisibility;
      int dndStartMode;
      boolean notOff;
      SettingsCheckListener zeroCallback;
      SettingsCheckListener oneCallback;
      String pendingState;
      boolean measureMode;
      float minutes;
      LiveData<?> pendingStateData;
      int notOffVisibility;
      // Mask 1791 covers all eight live-data bits plus bits 9 and 10; each sub-block below reads
      // only the live data whose own bit is set, or runs when bit 9 or 10 is set.
      if ((dirtyFlags & 1791L) != 0L) {
         // Callbacks are handled only when bit 9 or 10 is set; with no view model both are passed
         // on as null, while the cached instances are kept.
         if ((dirtyFlags & 1536L) != 0L && viewModel != null) {
            oneCallback = this.callbackOne;
            if (oneCallback == null) {
               oneCallback = new SettingsCheckListener(1);
               this.callbackOne = oneCallback;
            }
            oneCallback.viewModel = viewModel;
            zeroCallback = this.callbackZero;
            if (zeroCallback == null) {
               zeroCallback = new SettingsCheckListener(0);
               this.callbackZero = zeroCallback;
            }
            zeroCallback.viewModel = viewModel;
         } else {
            oneCallback = null;
            zeroCallback = null;
         }
         // Each live-data mask is that data's bit plus 512 and 1024: 1537 is bit 0, 1538 is bit 1,
         // and so on up to 1664 for bit 7.
         long minutesFlags = dirtyFlags & 1537L;
         if (minutesFlags != 0L) {
            LiveData<?> minutesData;
            if (viewModel != null) {
               minutesData = viewModel.sedentaryTime;
            } else {
               minutesData = null;
            }
            // Registering under local id 0 routes later changes of this live data through
            // interface_ case 0 to bit 0; passing null drops the registration.
            this.updateLiveDataRegistration(0, minutesData);
            Float minutesValue;
            if (minutesData != null) {
               minutesValue = (Float) minutesData.getValue();
            } else {
               minutesValue = null;
            }
            // A missing value counts as 0, which leaves hasMinutes false and the label empty.
            if (minutesValue == null) {
               minutes = 0.0F;
            } else {
               minutes = minutesValue;
            }
            hasMinutes = minutes > 0.0F;
            if (minutesFlags != 0L) {
               if (hasMinutes) {
                  dirtyFlags |= 262144L;
               } else {
                  dirtyFlags |= 131072L;
               }
            }
         } else {
            hasMinutes = false;
            minutes = 0.0F;
         }
         long stateFlags = dirtyFlags & 1538L;
         if (stateFlags != 0L) {
            if (viewModel != null) {
               pendingStateData = viewModel.pendingState;
            } else {
               pendingStateData = null;
            }
            this.updateLiveDataRegistration(1, pendingStateData);
            if (pendingStateData != null) {
               pendingState = (String) pendingStateData.getValue();
            } else {
               pendingState = null;
            }
            // The state is compared as a string; null or any other value is neither off nor timed.
            // Example: null gives notOff true, timedVisibility 8 and notOffVisibility 0.
            boolean off = "OFF".equals(pendingState);
            boolean timed = "TIMED".equals(pendingState);
            if (stateFlags != 0L) {
               dirtyFlags |= timed ? 268435456L : 134217728L;
            }
            notOff = !off;
            if (timed) {
               timedVisibility = 0;
            } else {
               timedVisibility = 8;
            }
            if ((dirtyFlags & 1538L) != 0L) {
               if (!off) {
                  dirtyFlags |= 65536L;
               } else {
                  dirtyFlags |= 32768L;
               }
            }
            if (!off) {
               notOffVisibility = 0;
            } else {
               notOffVisibility = 8;
            }
         } else {
            notOffVisibility = 0;
            timedVisibility = 0;
            notOff = false;
            pendingStateData = null;
            pendingState = null;
         }
         long timerFlags = dirtyFlags & 1540L;
         if (timerFlags != 0L) {
            LiveData<?> timerStateData;
            if (viewModel != null) {
               timerStateData = viewModel.timerState;
            } else {
               timerStateData = null;
            }
            this.updateLiveDataRegistration(2, timerStateData);
            // Only the exact value TIMED shows the views tied to timerState; null or any other
            // value hides them.
            boolean timed = "TIMED".equals(timerStateData != null ? (String) timerStateData.getValue() : null);
            if (timerFlags != 0L) {
               dirtyFlags |= timed ? 67108864L : 33554432L;
            }
            if (!timed) {
               timerStateVisibility = 8;
            } else {
               timerStateVisibility = 0;
            }
         } else {
            timerStateVisibility = 0;
         }
         if ((dirtyFlags & 1544L) != 0L) {
            LiveData<?> dndModeData;
            if (viewModel != null) {
               dndModeData = viewModel.dndMode;
            } else {
               dndModeData = null;
            }
            this.updateLiveDataRegistration(3, dndModeData);
            // safeUnbox turns a missing Integer into 0, so no null check is needed on the value
            // itself.
            dndMode = ViewDataBinding.safeUnbox(dndModeData != null ? (Integer) dndModeData.getValue() : null);
         } else {
            dndMode = 0;
         }
         if ((dirtyFlags & 1552L) != 0L) {
            LiveData<?> measureModeData;
            if (viewModel != null) {
               measureModeData = viewModel.measureMode;
            } else {
               measureModeData = null;
            }
            this.updateLiveDataRegistration(4, measureModeData);
            measureMode = ViewDataBinding.safeUnbox(measureModeData != null ? (Boolean) measureModeData.getValue() : null);
         } else {
            measureMode = false;
         }
         long secondsFlags = dirtyFlags & 1568L;
         if (secondsFlags != 0L) {
            LiveData<?> secondsData;
            if (viewModel != null) {
               secondsData = viewModel.screenOnDuration;
            } else {
               secondsData = null;
            }
            this.updateLiveDataRegistration(5, secondsData);
            Float secondsValue;
            if (secondsData != null) {
               secondsValue = (Float) secondsData.getValue();
            } else {
               secondsValue = null;
            }
            if (secondsValue == null) {
               seconds = 0.0F;
            } else {
               seconds = secondsValue;
            }
            // As with the minutes, a seconds value of 0 or below leaves hasSeconds false and the
            // text empty.
            hasSeconds = seconds > 0.0F;
            if (secondsFlags != 0L) {
               if (hasSeconds) {
                  dirtyFlags |= 1048576L;
               } else {
                  dirtyFlags |= 524288L;
               }
            }
         } else {
            hasSeconds = false;
         }
         if ((dirtyFlags & 1600L) != 0L) {
            LiveData<?> dndStartModeData;
            if (viewModel != null) {
               dndStartModeData = viewModel.dndStartMode;
            } else {
               dndStartModeData = null;
            }
            this.updateLiveDataRegistration(6, dndStartModeData);
            dndStartMode = ViewDataBinding.safeUnbox(dndStartModeData != null ? (Integer) dndStartModeData.getValue() : null);
         } else {
            dndStartMode = 0;
         }
         if ((dirtyFlags & 1664L) != 0L) {
            LiveData<?> bindPlaceData;
            if (viewModel != null) {
               bindPlaceData = viewModel.bindPlace;
            } else {
               bindPlaceData = null;
            }
            this.updateLiveDataRegistration(7, bindPlaceData);
            bindPlace = ViewDataBinding.safeUnbox(bindPlaceData != null ? (Boolean) bindPlaceData.getValue() : null);
         } else {
            bindPlace = false;
         }
      } else {
         minutes = 0.0F;
         seconds = 0.0F;
         dndMode = 0;
         timerStateVisibility = 0;
         dndStartMode = 0;
         bindPlace = false;
         measureMode = false;
         notOffVisibility = 0;
         timedVisibility = 0;
         hasMinutes = false;
         notOff = false;
         hasSeconds = false;
         oneCallback = null;
         zeroCallback = null;
         pendingState = null;
         pendingStateData = null;
      }
      String minutesText;
      if ((dirtyFlags & 262144L) != 0L) {
         // The float is truncated toward zero before the plural form is chosen: 30.7 minutes gives
         // a count of 30 and text formatted with 30, while 0.5 never reaches this line because
         // hasMinutes would be false.
         int count = (int) minutes;
         this.switchThree.getResources().getQuantityString(R.plurals.plural_time_minute, count, Integer.valueOf(count));
         minutesText = this.switchThree.getResources().getQuantityString(R.plurals.plural_time_minute, count, Integer.valueOf(count));
      } else {
         minutesText = null;
      }
      String secondsText;
      if ((dirtyFlags & 1048576L) != 0L) {
         int count = (int) seconds;
         this.toggleFri.getResources().getQuantityString(R.plurals.plural_time_second, count, Integer.valueOf(count));
         secondsText = this.toggleFri.getResources().getQuantityString(R.plurals.plural_time_second, count, Integer.valueOf(count));
      } else {
         secondsText = null;
      }
      // Runs only when the model supports bind place. Example: a pass caused only by bindModel has
      // bit 8 alone, so the state block was skipped and notOff is false; here pendingState is
      // fetched, registered and compared again, so the switch visibility reflects the real state.
      if ((dirtyFlags & 16384L) != 0L) {
         if (viewModel != null) {
            pendingStateData = viewModel.pendingState;
         }
         this.updateLiveDataRegistration(1, pendingStateData);
         // When no live data is available this falls back to the pendingState string, which is
         // null in that case, so the state counts as not off.
         boolean off = "OFF".equals(pendingStateData != null ? (String) pendingStateData.getValue() : pendingState);
         notOff = !off;
         if ((dirtyFlags & 1538L) != 0L) {
            if (!off) {
               dirtyFlags |= 65536L;
            } else {
               dirtyFlags |= 32768L;
            }
         }
      }
      long switchFlags = dirtyFlags & 1794L;
      int switchVisibility;
      // The switch is visible only when the model supports bind place and the state is not OFF.
      // Example: supported with state TIMED gives 0 (visible); unsupported gives 8 whatever the
      // state.
      if (switchFlags != 0L) {
         if (!bindPlaceSupported) {
            notOff = false;
         }
         if (switchFlags != 0L) {
            dirtyFlags |= notOff ? 4194304L : 2097152L;
         }
         switchVisibility = notOff ? 0 : 8;
      } else {
         switchVisibility = 0;
      }
      boolean minutesChanged = (dirtyFlags & 1537L) != 0L;
      // When minutes are 0 or below the label becomes an empty string rather than a formatted
      // count; it is applied only when minutesChanged is true.
      String minutesLabel = minutesChanged ? (!hasMinutes ? "" : minutesText) : null;
      long secondsFlags = dirtyFlags & 1568L;
      if (secondsFlags != 0L) {
         if (!hasSeconds) {
            secondsText = "";
         }
      } else {
         secondsText = null;
      }
      // Model-driven visibility is written only for bit 8 or 10, so the default of 0 picked on
      // other passes is never applied.
      if ((dirtyFlags & 1280L) != 0L) {
         this.coordinatorRoot.setVisibility(durationVisibility);
         this.toggleTue.setVisibility(intervalVisibility);
         this.toggleWed.setVisibility(intervalVisibility);
         this.toggleThu.setVisibility(intervalVisibility);
         this.divider.setVisibility(durationVisibility);
      }

      if ((dirtyFlags & 1544L) != 0L) {
         CheckedBindingAdapter.setCheckedButton(this.firstStub, dndMode);
      }

      // The listeners never change, so they are attached only on a full rebind.
      if ((dirtyFlags & 1024L) != 0L) {
         CheckedBindingAdapter.setOnCheckedListener(this.firstStub, this.minuteClickListener);
         ListenerBindingAdapters.setOnChangeListener(this.toggleWed, this.toggleListener);
         CheckedBindingAdapter.setOnCheckedListener(this.switchOne, this.secondClickListener);
         ListenerBindingAdapters.setOnChangeListener(this.secondLayout, this.changeListener);
      }

      if ((dirtyFlags & 1540L) != 0L) {
         this.secondStub.setVisibility(timerStateVisibility);
         this.toggleOff.setVisibility(timerStateVisibility);
         this.toggleMon.setVisibility(timerStateVisibility);
      }

      // secondsFlags holds the 1568 test from above; the raw seconds value goes to toggleWed and
      // the formatted text, or an empty string for 0 or below, goes to toggleFri.
      if (secondsFlags != 0L) {
         ListenerBindingAdapters.setValue(this.toggleWed, seconds);
         ViewUtils2.setTextIfChanged(this.toggleFri, secondsText);
      }

      if ((dirtyFlags & 1600L) != 0L) {
         CheckedBindingAdapter.setCheckedButton(this.switchOne, dndStartMode);
      }

      if ((dirtyFlags & 1664L) != 0L) {
         k_2.g(this.switchTwo, bindPlace);
      }

      if ((dirtyFlags & 1794L) != 0L) {
         this.switchTwo.setVisibility(switchVisibility);
      }

      // The view-model callbacks and the two remaining listeners are passed on together whenever
      // bit 9 or 10 is set; with no view model the callbacks passed are null.
      if ((dirtyFlags & 1536L) != 0L) {
         k_2.h(this.switchTwo, oneCallback, this.timeSliderListener);
         k_2.h(this.switchFour, zeroCallback, this.secondSliderListener);
      }

      // TIMED shows secondInput, iconView and thirdLayout; any state other than OFF, including
      // null, shows secondLayout and thirdInput.
      if ((dirtyFlags & 1538L) != 0L) {
         this.secondInput.setVisibility(timedVisibility);
         this.secondLayout.setVisibility(notOffVisibility);
         this.iconView.setVisibility(timedVisibility);
         this.thirdInput.setVisibility(notOffVisibility);
         this.thirdLayout.setVisibility(timedVisibility);
      }

      if (minutesChanged) {
         ListenerBindingAdapters.setValue(this.secondLayout, minutes);
         ViewUtils2.setTextIfChanged(this.switchThree, minutesLabel);
      }

      if ((dirtyFlags & 1552L) != 0L) {
         k_2.g(this.switchFour, measureMode);
      }

      // A binding held by the timer stub proxy is flushed last, after this binding's views are
      // updated; when the proxy holds none, the pass ends here.
      ViewDataBinding binding = this.timerStub.default_;
      if (binding != null) {
         binding.executePendingBindings();
      }

   }

   /**
    * Local field 4 is measureMode; a change sets bit 4, which the 1552 mask reads.
    */
   public final boolean onChangeModelMinute(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void bindModel(DeviceCapabilities model) {
      this.model = model;
      synchronized (this) {
         this.dirtyFlags |= 256L;
      }
      this.notifyPropertyChanged(30);
      this.requestRebind();
   }

   /**
    * Local field 5 is screenOnDuration; a change sets bit 5 (mask 1568), which redoes the seconds
    * value and text.
    */
   public final boolean onChangeModelSecond(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean interface_(int localFieldId, int fieldId, Object object) {
      switch (localFieldId) {
      case 0:
         return this.onChangeModelEnabled(fieldId);
      case 1:
         return this.onChangeModelMode(fieldId);
      case 2:
         return this.onChangeModelTimerState(fieldId);
      case 3:
         return this.onChangeModelSlider(fieldId);
      case 4:
         return this.onChangeModelMinute(fieldId);
      case 5:
         return this.onChangeModelSecond(fieldId);
      case 6:
         return this.onChangeModelDisplay(fieldId);
      case 7:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 128L;
               return true;
            }
         }
         break;
      default:
         break;
      }

      return false;
   }

   /**
    * Local field 2 is timerState; bit 2 (mask 1540) redoes the visibility of secondStub, toggleOff
    * and toggleMon.
    */
   public final boolean onChangeModelTimerState(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local field 1 is pendingState; its bit (value 2) is in mask 1538 for the state-driven
    * visibilities and also in 1794, so the switch visibility follows it.
    */
   public final boolean onChangeModelMode(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   /**
    * Local field 3 is dndMode; bit 3 (mask 1544) re-applies the checked button on firstStub.
    */
   public final boolean onChangeModelSlider(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local field 6 is dndStartMode; bit 6 (mask 1600) re-applies the checked button on switchOne.
    */
   public final boolean onChangeModelDisplay(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 64L;
            return true;
         }
      }
      return false;
   }
}
