/*
 * Binds a reminder editing form to a ReminderEditViewModel. The reminderLiveData entity fills the
 * name field and the first and third switches, and the reminderTime Boolean drives the second
 * switch plus the visibility, gravity, alignment and hint of the time inputs. dirtyFlags gathers
 * bits under a lock: 0x1 for a reminder change, 0x2 for a reminderTime change, and 0x10 for a full
 * rebind from continue_. default_ takes and clears these bits, updates the matching views, then
 * runs the pending bindings of the four stub layouts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads2.ViewUtils2;
import app.adapter.ReminderEditViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ReminderEntity;

public final class ProfileEditBinding extends TimerSettingsBinding {
    /**
     * Maps layout ids to binding indexes 9 to 24; several ids appear as raw numbers.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * These four fields are read by default_ only on a full rebind, and are passed along with the
     * name field and the three switches.
     */
    public androidx.databinding.com6_2 nameAttrChanged;
    public androidx.databinding.com6_2 enabledAttrChanged;
    public androidx.databinding.com6_2 reminderTimeAttrChanged;
    public androidx.databinding.com6_2 notificationAttrChanged;
    /**
     * Starts at 0. continue_ sets it to 0x10 to request a full pass.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.appBarLayout, 9);
        viewIdMap.put(R.id.toolbar, 10);
        viewIdMap.put(2131362011, 11);
        viewIdMap.put(R.id.tabLayout, 12);
        viewIdMap.put(2131364233, 13);
        viewIdMap.put(2131363720, 14);
        viewIdMap.put(2131364220, 15);
        viewIdMap.put(2131364221, 16);
        viewIdMap.put(2131364222, 17);
        viewIdMap.put(2131364223, 18);
        viewIdMap.put(2131364224, 19);
        viewIdMap.put(2131364225, 20);
        viewIdMap.put(2131364226, 21);
        viewIdMap.put(2131362459, 22);
        viewIdMap.put(R.id.battery_setting_stub, 23);
        viewIdMap.put(R.id.ad_native_holder, 24);
    }

    public ProfileEditBinding(
            View root,
            androidx.databinding.ViewStubProxy timer,
            TextInputEditText timeName,
            TextInputLayout timeInputLayout,
            CoordinatorLayout mainTimerLayout,
            androidx.databinding.ViewStubProxy first,
            androidx.databinding.ViewStubProxy second,
            androidx.databinding.ViewStubProxy third,
            ToggleButton onOff,
            ToggleButton offOn,
            ToggleButton monToggle,
            ToggleButton tueToggle,
            ToggleButton wedToggle,
            ToggleButton thursToggle,
            ToggleButton friToggle,
            MaterialSwitch ageSwitch,
            MaterialSwitch heightSwitch,
            TextInputEditText heightInput,
            TextInputLayout heightInputLayout,
            AppCompatImageView timerIcon,
            TextInputEditText weightInput,
            TextInputLayout weightInputLayout,
            MaterialSwitch wmSwitch,
            MaterialToolbar up) {
        // Every view goes straight to the superclass. Unlike MeasurementTogglesBinding, no tags
        // are cleared and no rebind is requested in the constructor.
        super(
                root,
                timer,
                timeName,
                timeInputLayout,
                mainTimerLayout,
                first,
                second,
                third,
                onOff,
                offOn,
                monToggle,
                tueToggle,
                wedToggle,
                thursToggle,
                friToggle,
                ageSwitch,
                heightSwitch,
                heightInput,
                heightInputLayout,
                timerIcon,
                weightInput,
                weightInputLayout,
                wmSwitch,
                up);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x10 is in every mask default_ tests (0x1b, 0x19, 0x1a,
            // 0x10), so one pass refreshes every view and reattaches the change listeners.
            dirtyFlags = 0x10L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirty;
        // Taking and clearing under the lock lets changes that arrive during the pass set bits for
        // the next one.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        ReminderEditViewModel reminderModel = viewModel;
        String stringText = null;
        boolean switchTwoPressed = false;
        int textInputLayoutOnView = 0;
        String textInputEditTextImpl = null;
        boolean switchOneOn = false;
        int textAlign = 0;
        boolean switchThreeOn = false;
        int gravity = 0;

        // Example: dirty 0x2 after a reminderTime change skips the entity read, and also skips the
        // name and switch block below, so those views keep their old values while only the
        // time-related views change.
        if ((0x1bL & dirty) != 0L) {
            if ((dirty & 0x19L) != 0L) {
                androidx.lifecycle.MutableLiveData reminderLiveData;

                reminderLiveData = null;
                if (reminderModel != null) {
                    reminderLiveData = reminderModel.reminderLiveData;
                }
                // Id 0 links reminderLiveData to onChangeViewModelReminder through interface_, so
                // a new entity sets bit 0x1.
                const_(0, reminderLiveData);

                ReminderEntity rem;

                rem = null;
                if (reminderLiveData != null) {
                    rem = (ReminderEntity) reminderLiveData.getValue();
                }

                // A null model, LiveData or entity leaves the name null and the first and third
                // switches false.
                if (rem != null) {
                    switchThreeOn = rem.isNotification();
                    stringText = rem.getName();
                    switchOneOn = rem.isEnabled();
                }
            }
            if ((dirty & 0x1aL) != 0L) {
                androidx.lifecycle.MutableLiveData reminderTimeLiveData;

                reminderTimeLiveData = null;
                if (reminderModel != null) {
                    reminderTimeLiveData = reminderModel.reminderTime;
                }
                // Id 1 links reminderTime to bit 0x2 in interface_.
                const_(1, reminderTimeLiveData);

                Boolean switchTwoOn;

                switchTwoOn = null;
                if (reminderTimeLiveData != null) {
                    switchTwoOn = (Boolean) reminderTimeLiveData.getValue();
                }

                // break_ receives the Boolean, which is null when there is no model, no LiveData
                // or no value yet.
                switchTwoPressed = androidx.databinding.lpt6.break_(switchTwoOn);

                if ((dirty & 0x1aL) != 0L) {
                    if (switchTwoPressed) {
                        dirty |= 5440L;
                    } else {
                        dirty |= 2720L;
                    }
                }
                // Each of these values takes one form when the second switch is on and another
                // when it is off. Example: on gives visibility 0 (secondInputLayout and icon
                // shown), and off gives 8 (both GONE).
                textAlign = switchTwoPressed ? 6 : 4;
                textInputLayoutOnView = switchTwoPressed ? 0 : 8;
                gravity = switchTwoPressed ? 8388613 : 8388611;
                // The hint text is looked up through thirdInputLayout's resources:
                // reminder_hint_time_start when on, reminder_hint_time when off.
                View hintOwner = thirdInputLayout;
                textInputEditTextImpl = switchTwoPressed
                        ? hintOwner.getResources().getString(R.string.reminder_hint_time_start)
                        : hintOwner.getResources().getString(R.string.reminder_hint_time);
            }
        }

        if ((0x19L & dirty) != 0L) {
            // The name goes through setTextIfChanged. The first switch follows isEnabled and the
            // third follows isNotification.
            ViewUtils2.setTextIfChanged(firstInput, stringText);
            com.moloco.sdk.internal.publisher.k_2.g(firstSwitch, switchOneOn);
            com.moloco.sdk.internal.publisher.k_2.g(thirdSwitch, switchThreeOn);
        }
        if ((0x10L & dirty) != 0L) {
            // Runs only on a full rebind, so the text watcher and switch listeners are attached
            // once per continue_ rather than on every data change.
            ViewUtils2.bindTextWatcher(firstInput, null, nameAttrChanged);
            com.moloco.sdk.internal.publisher.k_2.h(firstSwitch, null, enabledAttrChanged);
            com.moloco.sdk.internal.publisher.k_2.h(secondSwitch, null, reminderTimeAttrChanged);
            com.moloco.sdk.internal.publisher.k_2.h(thirdSwitch, null, notificationAttrChanged);
        }
        if ((dirty & 0x1aL) != 0L) {
            // The second switch, the layout and icon visibility, the gravity and the hint all
            // follow the same reminderTime value, so they always change together.
            com.moloco.sdk.internal.publisher.k_2.g(secondSwitch, switchTwoPressed);
            secondInputLayout.setVisibility(textInputLayoutOnView);
            icon.setVisibility(textInputLayoutOnView);
            thirdInput.setGravity(gravity);
            thirdInputLayout.setHint(textInputEditTextImpl);
            if (androidx.databinding.lpt6.l >= 17) {
                thirdInput.setTextAlignment(textAlign);
            }
        }

        // let the included layouts run their own pending bindings
        androidx.databinding.lpt6 timerBinding = firstStub.default_;
        // These run after this binding's own views, in the order firstStub, secondStub, thirdStub,
        // fourthStub. A stub whose default_ is null is skipped.
        if (timerBinding != null) {
            timerBinding.extends_();
        }
        androidx.databinding.lpt6 firstBinding = secondStub.default_;
        if (firstBinding != null) {
            firstBinding.extends_();
        }
        androidx.databinding.lpt6 secondBinding = thirdStub.default_;
        if (secondBinding != null) {
            secondBinding.extends_();
        }
        androidx.databinding.lpt6 thirdBinding = fourthStub.default_;
        if (thirdBinding != null) {
            thirdBinding.extends_();
        }
    }

    /**
     * Marks bit 0x1 so the next default_ rereads the entity. Only fieldId 0 counts.
     */
    public final boolean onChangeViewModelReminder(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {

            // True while any bit is still waiting for default_.
            return dirtyFlags != 0L;

        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Ids match the const_ calls in default_: 0 for reminderLiveData and 1 for reminderTime.
        // Any other combination returns false and marks nothing.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            return onChangeViewModelReminder(fieldId);
        }
        if (localFieldId == 1) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            }
        }
        return false;
    }
}
