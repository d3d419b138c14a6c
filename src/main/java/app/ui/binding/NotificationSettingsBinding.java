/*
 * Drives a notification-group settings form from four inputs: the LiveData entity in a
 * NotificationEditViewModel, a device-capabilities model, an enabled flag and several label
 * tables. A 64-bit mask records which inputs changed. Each of the four setters shown stores its
 * input, sets its own bit and requests a pass; a change inside the observed LiveData arrives
 * through interface_ as bit 0x1, and continue_ sets 0x200 for a full rebind. default_ snapshots
 * and clears the mask, derives helper bits from 0x400 upward within the same pass, and then writes
 * only the views whose masks match. Twelve checked-change listeners and one click listener are
 * created once and attached only on the full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.device.DeviceCapabilities;
import app.ads2.ViewUtils2;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import app.notification.filter.NotificationEditViewModel;

public final class NotificationSettingsBinding extends SettingsBaseBinding {
    /**
     * Gives slots 29 to 33 by view id; slots 0 to 28 are filled without this map.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Each of the twelve instances carries its own index, 0 to 11. All twelve are final and are
     * attached in default_ only under bit 0x200.
     */
    public final NotificationSettingsCheckedListener onChangeListener3 = new NotificationSettingsCheckedListener(this, 3);
    public final NotificationSettingsCheckedListener onChangeListener4 = new NotificationSettingsCheckedListener(this, 4);
    public final NotificationSettingsCheckedListener onChangeListener5 = new NotificationSettingsCheckedListener(this, 5);
    public final NotificationSettingsCheckedListener onChangeListener6 = new NotificationSettingsCheckedListener(this, 6);
    public final NotificationSettingsCheckedListener onChangeListener7 = new NotificationSettingsCheckedListener(this, 7);
    public final NotificationSettingsCheckedListener onChangeListener8 = new NotificationSettingsCheckedListener(this, 8);
    public final NotificationSettingsCheckedListener onChangeListener9 = new NotificationSettingsCheckedListener(this, 9);
    public final NotificationSettingsCheckedListener onChangeListener10 = new NotificationSettingsCheckedListener(this, 10);
    public final NotificationSettingsCheckedListener onChangeListener11 = new NotificationSettingsCheckedListener(this, 11);
    public final NotificationSettingsCheckedListener onChangeListener0 = new NotificationSettingsCheckedListener(this, 0);
    public final NotificationSettingsCheckedListener onChangeListener1 = new NotificationSettingsCheckedListener(this, 1);
    public final NotificationSettingsCheckedListener onChangeListener2 = new NotificationSettingsCheckedListener(this, 2);
    /**
     * Starts with every bit set; the constructor's continue_ call replaces it with 0x200.
     */
    public long dirtyFlags = -1L;
    public final androidx.preference.Com1_2 clickListener;

    static {
        viewIdIndexMap.put(R.id.notification_setting_layout, 29);
        viewIdIndexMap.put(R.id.notification_setting_content, 30);
        viewIdIndexMap.put(R.id.ad_native_holder, 31);
        viewIdIndexMap.put(R.id.notification_setting_alert_title, 32);
        viewIdIndexMap.put(R.id.notification_setting_text_title, 33);
    }

    public NotificationSettingsBinding(View view) {
        // Asks for 34 slots, which covers index 33, the highest in viewIdIndexMap.
        this(view, androidx.databinding.lpt6.volatile_(view, 34, viewIdIndexMap));
    }

    private NotificationSettingsBinding(View view, Object[] bindings) {
        super(view, new androidx.databinding.lpt8_2((ViewStub) bindings[31]), (ConstraintLayout) bindings[29],
                (NestedScrollView) bindings[0], (MaterialTextView) bindings[2],
                (MaterialCheckBox) bindings[18], (MaterialTextView) bindings[16], (TextInputEditText) bindings[13],
                (TextInputLayout) bindings[12], (TextInputLayout) bindings[14], (TextInputEditText) bindings[15],
                (TextInputEditText) bindings[26], (TextInputLayout) bindings[25], (TextInputEditText) bindings[28],
                (TextInputLayout) bindings[27], (MaterialCheckBox) bindings[17], (MaterialSwitch) bindings[1],
                (MaterialCheckBox) bindings[22], (RecyclerView) bindings[3], (MaterialCheckBox) bindings[19],
                (TextInputEditText) bindings[21], (TextInputLayout) bindings[20], (MaterialCheckBox) bindings[23],
                (MaterialTextView) bindings[4], (MaterialCheckBox) bindings[5], (MaterialCheckBox) bindings[8],
                (MaterialCheckBox) bindings[9], (TextInputEditText) bindings[11], (TextInputLayout) bindings[10],
                (MaterialCheckBox) bindings[6], (MaterialCheckBox) bindings[7], (MaterialCheckBox) bindings[24]);
        // Links the wrapper built around the ViewStub in slot 31 back to this binding; default_
        // reads the wrapper's default_ field at the end of each pass.
        includedLayout.finally_ = this;
        scrollView.setTag(null);
        headerText.setTag(null);
        headerCheckBox.setTag(null);
        subtitleText.setTag(null);
        nameInput.setTag(null);
        nameLayout.setTag(null);
        valueLayout.setTag(null);
        valueInput.setTag(null);
        extraInput.setTag(null);
        extraLayout.setTag(null);
        limitInput.setTag(null);
        limitLayout.setTag(null);
        enableCheckBox.setTag(null);
        toggleSwitch.setTag(null);
        toggleCheckBox.setTag(null);
        itemList.setTag(null);
        itemCheckBox.setTag(null);
        itemInput.setTag(null);
        itemLayout.setTag(null);
        optionCheckBox.setTag(null);
        optionText.setTag(null);
        optionCheckBoxA.setTag(null);
        optionCheckBoxB.setTag(null);
        optionCheckBoxC.setTag(null);
        groupInput.setTag(null);
        groupLayout.setTag(null);
        groupCheckBoxA.setTag(null);
        groupCheckBoxB.setTag(null);
        groupCheckBoxC.setTag(null);
        class_(view);
        // Assigned before continue_(), so it is already set when the first full pass hands it to
        // toggleSwitch.
        clickListener = new androidx.preference.Com1_2(this, 4);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Assigns 0x200 alone. Every input mask tested in default_ contains 0x200, so each
            // view is rewritten, and the listener block runs only on this bit.
            dirtyFlags = 512L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under one lock keeps bits that a setter or interface_ adds
            // mid-pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each field is read once into a local, so every step of the pass works from the same
        // inputs even if a setter replaces a field meanwhile.
        androidx.collection.SparseArrayCompat items16 = this.itemsB;
        androidx.collection.SparseArrayCompat items15 = this.itemsA;
        String[] labels14 = this.labelsA;
        DeviceCapabilities watchFace = this.watchFaceModel;
        Boolean enabled = this.enabledFlag;
        String[] labels15 = this.labelsB;
        String[] labels16 = this.labelsC;
        NotificationEditViewModel viewModel = this.settingsViewModel;
        // 0x10 comes from setWatchFaceModel; together with 0x200 it decides whether the vibration
        // row is shown.
        long watchFaceDirty = dirtyFlags & 0x210L;
        int vibrationVisibility;
        if (watchFaceDirty != 0L) {
            boolean supported;
            if (watchFace != null) {
                supported = watchFace.isSupported();
            } else {
                supported = false;
            }
            if (watchFaceDirty != 0L) {
                // Records the outcome as helper bit 0x800 when supported and 0x400 otherwise.
                dirtyFlags |= supported ? 2048L : 1024L;
            }
            if (!supported) {
                // 8 is View.GONE and 0 is View.VISIBLE. valueLayout therefore disappears when the
                // capabilities report no support, and also when no model is set at all.
                vibrationVisibility = 8;
            } else {
                vibrationVisibility = 0;
            }
        } else {
            vibrationVisibility = 0;
        }
        // 0x20 is the enabled flag's bit. The entity bits 0x1 and 0x100 are in the mask too,
        // because the size field's enabled state further down depends on both isEnabled and the
        // entity.
        long enabledDirty = dirtyFlags & 0x321L;
        boolean isEnabled;
        if (enabledDirty != 0L) {
            // The unwrapped result selects helper bit 0x2000 for true or 0x1000 for false, and
            // 0x2000 gates the text-content checks below.
            isEnabled = androidx.databinding.lpt6.break_(enabled);
            if (enabledDirty != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            isEnabled = false;
        }
        androidx.lifecycle.MutableLiveData notification;
        NotificationGroupEntity entity;
        int vibrationTimes;
        boolean textBigContent;
        int vibrationOff;
        String textContentSizeText;
        String groupDisplayText;
        String groupOrderText;
        String repeatText;
        String displayTimeText;
        boolean reminder;
        boolean textName;
        boolean immediate;
        boolean connecting;
        boolean wakelock;
        boolean textTitle;
        boolean textAppName;
        boolean screenOff;
        boolean monitoring;
        boolean ongoing;
        boolean textContent;
        // 0x3cf is the union of every mask below that reads the entity, so the LiveData value is
        // fetched at most once here when any of them is set.
        if ((dirtyFlags & 0x3cfL) != 0L) {
            if (viewModel != null) {
                notification = viewModel.notification;
            } else {
                notification = null;
            }
            // Passes notification as local field 0, the same id that interface_ turns into bit
            // 0x1.
            const_(0, notification);
            if (notification != null) {
                entity = (NotificationGroupEntity) notification.getValue();
            } else {
                entity = null;
            }
            // Under 0x301 the boolean flags and the vibration count are read straight from the
            // entity. A null entity leaves every flag false and the count 0.
            if ((dirtyFlags & 0x301L) != 0L) {
                if (entity != null) {
                    reminder = entity.isReminder();
                    textName = entity.isTextName();
                    immediate = entity.isImmediate();
                    connecting = entity.isConnecting();
                    wakelock = entity.isWakelock();
                    vibrationTimes = entity.getVibrationTimes();
                    textTitle = entity.isTextTitle();
                    textAppName = entity.isTextAppName();
                    textContent = entity.isTextContent();
                    textBigContent = entity.isTextBigContent();
                    screenOff = entity.isScreenOff();
                    monitoring = entity.isMonitoring();
                    ongoing = entity.isOngoing();
                } else {
                    reminder = false;
                    textName = false;
                    immediate = false;
                    connecting = false;
                    wakelock = false;
                    vibrationTimes = 0;
                    textTitle = false;
                    textAppName = false;
                    textContent = false;
                    textBigContent = false;
                    screenOff = false;
                    monitoring = false;
                    ongoing = false;
                }
                // Only when the form is enabled does textContent set helper bit 0x8000 (on) or
                // 0x4000 (off). Bit 0x4000 later decides whether the big-content flag is read
                // again.
                if ((dirtyFlags & 0x2000L) != 0L) {
                    if (textContent) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: a count of 0 gives vibrationOff 1 and bit 0x20000, so the field shows
                // the localized off text. A count of 3 gives bit 0x10000 and the text "3".
                if (vibrationTimes == 0) {
                    vibrationOff = 1;
                } else {
                    vibrationOff = 0;
                }
                if ((dirtyFlags & 0x301L) != 0L) {
                    if (vibrationOff != 0) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                reminder = false;
                textName = false;
                immediate = false;
                connecting = false;
                wakelock = false;
                vibrationTimes = 0;
                textTitle = false;
                textAppName = false;
                textContent = false;
                textBigContent = false;
                screenOff = false;
                monitoring = false;
                ongoing = false;
                vibrationOff = 0;
            }
            // A null entity looks up key 0. A missing key or a null itemsB table yields null text,
            // since SparseArrayCompat.get returns null for an absent key.
            if ((dirtyFlags & 0x303L) != 0L) {
                int textContentSize = entity != null ? entity.getTextContentSize() : 0;
                if (items16 != null) {
                    textContentSizeText = (String) items16.get(textContentSize);
                } else {
                    textContentSizeText = null;
                }
            } else {
                textContentSizeText = null;
            }
            // A null entity or enum maps to ordinal 0 and so to labelsB[0]. Ordinal 3 with a
            // three-entry array is out of range and gives null, as does a null array.
            if ((dirtyFlags & 0x341L) != 0L) {
                NotificationGroupEntity.GroupDisplay groupDisplayEnum;
                if (entity != null) {
                    groupDisplayEnum = entity.getGroupDisplayEnum();
                } else {
                    groupDisplayEnum = null;
                }
                int ordinal;
                if (groupDisplayEnum != null) {
                    ordinal = groupDisplayEnum.ordinal();
                } else {
                    ordinal = 0;
                }
                if (labels15 != null && ordinal >= 0 && ordinal < labels15.length) {
                    groupDisplayText = labels15[ordinal];
                } else {
                    groupDisplayText = null;
                }
            } else {
                groupDisplayText = null;
            }
            // Group order follows the same bounds rule, using labelsA.
            if ((dirtyFlags & 0x309L) != 0L) {
                NotificationGroupEntity.GroupOrder groupOrderEnum;
                if (entity != null) {
                    groupOrderEnum = entity.getGroupOrderEnum();
                } else {
                    groupOrderEnum = null;
                }
                int ordinal;
                if (groupOrderEnum != null) {
                    ordinal = groupOrderEnum.ordinal();
                } else {
                    ordinal = 0;
                }
                if (labels14 != null && ordinal >= 0 && ordinal < labels14.length) {
                    groupOrderText = labels14[ordinal];
                } else {
                    groupOrderText = null;
                }
            } else {
                groupOrderText = null;
            }
            // The repeat value is used directly as an index into labelsC; a negative or too-large
            // value, or a null array, gives null.
            if ((dirtyFlags & 0x381L) != 0L) {
                int repeat;
                if (entity != null) {
                    repeat = entity.getRepeat();
                } else {
                    repeat = 0;
                }
                if (labels16 != null && repeat >= 0 && repeat < labels16.length) {
                    repeatText = labels16[repeat];
                } else {
                    repeatText = null;
                }
            } else {
                repeatText = null;
            }
            // The display time is a key into itemsA, and its label is shown in nameInput.
            if ((dirtyFlags & 0x305L) != 0L) {
                int displayTime = entity != null ? entity.getDisplayTime() : 0;
                if (items15 != null) {
                    displayTimeText = (String) items15.get(displayTime);
                } else {
                    displayTimeText = null;
                }
            } else {
                displayTimeText = null;
            }
        } else {
            reminder = false;
            textName = false;
            vibrationTimes = 0;
            textContent = false;
            textBigContent = false;
            vibrationOff = 0;
            immediate = false;
            connecting = false;
            wakelock = false;
            textTitle = false;
            textAppName = false;
            screenOff = false;
            monitoring = false;
            ongoing = false;
            textContentSizeText = null;
            displayTimeText = null;
            groupOrderText = null;
            notification = null;
            groupDisplayText = null;
            repeatText = null;
            entity = null;
        }
        // Non-null only for a nonzero count; the zero case is filled in just below from resources.
        String vibrationText = (dirtyFlags & 0x10000L) != 0L ? String.valueOf(vibrationTimes) : null;
        // When only the enabled flag changed, the large block above was skipped and entity is
        // still null. So the entity is fetched again here to learn textContent for the size
        // field's enabled state.
        long textContentDirty = dirtyFlags & 0x2000L;
        if (textContentDirty != 0L) {
            if (viewModel != null) {
                notification = viewModel.notification;
            }
            const_(0, notification);
            if (notification != null) {
                entity = (NotificationGroupEntity) notification.getValue();
            }
            if (entity != null) {
                textContent = entity.isTextContent();
            }
            if (textContentDirty != 0L) {
                if (textContent) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        long entityDirty = dirtyFlags & 0x301L;
        if (entityDirty != 0L) {
            if (vibrationOff != 0) {
                vibrationText = valueInput.getResources().getString(R.string.notification_vibration_off);
            }
        } else {
            // Without an entity bit the field is not written below, so this null never reaches the
            // view.
            vibrationText = null;
        }
        // With text content off (0x4000), the big-content flag is read fresh from the entity.
        // Otherwise the value read under 0x301 is used, which stays false if that block did not
        // run.
        boolean textBigContentChecked = (dirtyFlags & 0x4000L) != 0L && entity != null ? entity.isTextBigContent() : textBigContent;
        long sizeEnabledDirty = dirtyFlags & 0x321L;
        // A masked value can't be negative, so this is 0 when no bit of 0x321 is set and 1
        // otherwise.
        int sizeEnabledChanged = sizeEnabledDirty < 0L ? -1 : sizeEnabledDirty == 0L ? 0 : 1;
        // True only if the form is enabled and either text content or big text content is on.
        // Example: enabled, textContent false and big content true gives true; when not enabled
        // the result is false whatever the flags.
        boolean textContentSizeEnabled = sizeEnabledChanged != 0 ? isEnabled ? (dirtyFlags & 0x2000L) != 0L ? textContent ? true : textBigContentChecked : false : false : false;
        // toggleSwitch is not in this list, so it stays usable while the rest of the form
        // follows isEnabled. groupLayout has its own rule further down.
        if ((dirtyFlags & 0x220L) != 0L) {
            headerText.setEnabled(isEnabled);
            headerCheckBox.setEnabled(isEnabled);
            subtitleText.setEnabled(isEnabled);
            nameLayout.setEnabled(isEnabled);
            valueLayout.setEnabled(isEnabled);
            extraLayout.setEnabled(isEnabled);
            limitLayout.setEnabled(isEnabled);
            enableCheckBox.setEnabled(isEnabled);
            toggleCheckBox.setEnabled(isEnabled);
            itemList.setEnabled(isEnabled);
            itemCheckBox.setEnabled(isEnabled);
            itemLayout.setEnabled(isEnabled);
            optionCheckBox.setEnabled(isEnabled);
            optionText.setEnabled(isEnabled);
            optionCheckBoxA.setEnabled(isEnabled);
            optionCheckBoxB.setEnabled(isEnabled);
            optionCheckBoxC.setEnabled(isEnabled);
            groupCheckBoxA.setEnabled(isEnabled);
            groupCheckBoxB.setEnabled(isEnabled);
            groupCheckBoxC.setEnabled(isEnabled);
        }
        if (entityDirty != 0L) {
            // Each checkbox and the switch receives its entity flag whenever an entity bit
            // changes. The big-content box takes textBigContentChecked from above, and valueInput
            // takes the vibration text.
            com.moloco.sdk.internal.publisher.k_2.g(headerCheckBox, connecting);
            ViewUtils2.setTextIfChanged(valueInput, vibrationText);
            com.moloco.sdk.internal.publisher.k_2.g(enableCheckBox, immediate);
            com.moloco.sdk.internal.publisher.k_2.g(toggleSwitch, monitoring);
            com.moloco.sdk.internal.publisher.k_2.g(toggleCheckBox, ongoing);
            com.moloco.sdk.internal.publisher.k_2.g(itemCheckBox, reminder);
            com.moloco.sdk.internal.publisher.k_2.g(optionCheckBox, screenOff);
            com.moloco.sdk.internal.publisher.k_2.g(optionCheckBoxA, textAppName);
            com.moloco.sdk.internal.publisher.k_2.g(optionCheckBoxB, textContent);
            com.moloco.sdk.internal.publisher.k_2.g(optionCheckBoxC, textBigContentChecked);
            com.moloco.sdk.internal.publisher.k_2.g(groupCheckBoxA, textName);
            com.moloco.sdk.internal.publisher.k_2.g(groupCheckBoxB, textTitle);
            com.moloco.sdk.internal.publisher.k_2.g(groupCheckBoxC, wakelock);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            // The listeners are final fields that never change, so they are handed over only on
            // the full pass. toggleSwitch alone also gets clickListener.
            com.moloco.sdk.internal.publisher.k_2.h(headerCheckBox, null, onChangeListener3);
            com.moloco.sdk.internal.publisher.k_2.h(enableCheckBox, null, onChangeListener4);
            com.moloco.sdk.internal.publisher.k_2.h(toggleSwitch, clickListener, onChangeListener5);
            com.moloco.sdk.internal.publisher.k_2.h(toggleCheckBox, null, onChangeListener6);
            com.moloco.sdk.internal.publisher.k_2.h(itemCheckBox, null, onChangeListener7);
            com.moloco.sdk.internal.publisher.k_2.h(optionCheckBox, null, onChangeListener8);
            com.moloco.sdk.internal.publisher.k_2.h(optionCheckBoxA, null, onChangeListener9);
            com.moloco.sdk.internal.publisher.k_2.h(optionCheckBoxB, null, onChangeListener10);
            com.moloco.sdk.internal.publisher.k_2.h(optionCheckBoxC, null, onChangeListener11);
            com.moloco.sdk.internal.publisher.k_2.h(groupCheckBoxA, null, onChangeListener0);
            com.moloco.sdk.internal.publisher.k_2.h(groupCheckBoxB, null, onChangeListener1);
            com.moloco.sdk.internal.publisher.k_2.h(groupCheckBoxC, null, onChangeListener2);
        }
        if ((dirtyFlags & 0x305L) != 0L) {
            // The display-time label goes to nameInput.
            ViewUtils2.setTextIfChanged(nameInput, displayTimeText);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            // Visibility is rewritten only when the capabilities model changes or on the full
            // pass.
            valueLayout.setVisibility(vibrationVisibility);
        }
        if ((dirtyFlags & 0x341L) != 0L) {
            ViewUtils2.setTextIfChanged(extraInput, groupDisplayText);
        }
        if ((dirtyFlags & 0x309L) != 0L) {
            ViewUtils2.setTextIfChanged(limitInput, groupOrderText);
        }
        if ((dirtyFlags & 0x381L) != 0L) {
            ViewUtils2.setTextIfChanged(itemInput, repeatText);
        }
        if ((dirtyFlags & 0x303L) != 0L) {
            ViewUtils2.setTextIfChanged(groupInput, textContentSizeText);
        }
        if (sizeEnabledChanged != 0) {
            // groupLayout follows textContentSizeEnabled rather than isEnabled, and is updated on
            // any 0x321 change, because that value depends on the entity as well as the enabled
            // flag.
            groupLayout.setEnabled(textContentSizeEnabled);
        }
        androidx.databinding.lpt6 stubBinding = includedLayout.default_;
        // The wrapper's default_ may be null; extends_ is called on it, at the end of every pass,
        // only when it is set.
        if (stubBinding != null) {
            stubBinding.extends_();
        }
    }

    @Override
    public final void setLabelsB(String[] labels15) {
        // Bit 0x40 refreshes only extraInput, through mask 0x341. 15 is the property id announced
        // for this input.
        this.labelsB = labels15;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        transient_();
    }

    @Override
    public final void setWatchFaceModel(DeviceCapabilities watchFace) {
        // Bit 0x10 re-evaluates support and valueLayout's visibility through mask 0x210.
        this.watchFaceModel = watchFace;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        transient_();
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Only field id 0 of local field 0, the entity LiveData, counts. It sets 0x1, which every
        // entity mask includes, and true is returned only in that case.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLabelsA(String[] labels14) {
        // Bit 0x8 refreshes limitInput through mask 0x309.
        this.labelsA = labels14;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        transient_();
    }

    @Override
    public final boolean package__2() {
        // Any pending bit, input or full-rebind, means a pass is still owed.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setLabelsC(String[] labels16) {
        // Bit 0x80 refreshes itemInput through mask 0x381.
        this.labelsC = labels16;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        transient_();
    }
}
