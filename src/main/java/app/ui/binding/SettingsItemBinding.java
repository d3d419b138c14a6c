package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import app.call.adapter.SettingsActivity;
import app.device.AlertType;
import app.device.DeviceCapabilities;
import app.util2.AppUtils;
import hu.selronia.tibowa.R;
import hu.selronia.tibowa.uimanager.Caches;

import java.util.HashMap;

/**
 * Binds the settings views to the LiveData fields of SettingsActivity, plus item and label. Each
 * bit of mDirtyFlags marks one input as changed. Bits 0 to 20 (0x1 to 0x100000) are one per
 * LiveData field, in the index order passed to const_. 0x200000 is item, 0x400000 is label,
 * 0x800000 is settings and 0x1000000 is rebind-all. Bits above 0x1000000 are set only on
 * default_'s local copy, to record which branch a value took in that pass.
 */
public final class SettingsItemBinding extends SettingsBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final CallSettingsCheckedListener listener10;
    public final CallSettingsCheckedListener listener11;
    public final CallSettingsCheckedListener listener12;
    public final CallSettingsCheckedListener listener13;
    public final CallSettingsCheckedListener listener14;
    public final CallSettingsCheckedListener listener15;
    public final CallSettingsCheckedListener listener16;
    public final CallSettingsCheckedListener listener17;
    public final CallSettingsCheckedListener listener18;
    public final CallSettingsCheckedListener listener0;
    public final CallSettingsCheckedListener listener1;
    public final CallSettingsCheckedListener listener2;
    public final CallSettingsCheckedListener listener3;
    public final CallSettingsCheckedListener listener4;
    public final CallSettingsCheckedListener listener5;
    public final CallSettingsCheckedListener listener6;
    public final CallSettingsCheckedListener listener7;
    public final CallSettingsCheckedListener listener8;
    public final CallSettingsCheckedListener listener9;
    /**
     * This field is written under the lock on this in every method except the constructor.
     */
    public long mDirtyFlags;
    public androidx.preference.Com1_2 viewModelHolder;

    // Views that have an id but no binding expression
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_bluetooth, 33);
        sparseIntArray.put(R.id.payloadContainer, 34);
        sparseIntArray.put(R.id.stub_payload, 35);
        sparseIntArray.put(R.id.btn_payload, 36);
        sparseIntArray.put(R.id.btn_logs, 37);
    }

    public SettingsItemBinding(View view) {
        this(view, androidx.databinding.lpt6.volatile_(view, 38, sViewsWithIds));
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // localFieldId n sets bit 1 << n for n from 0 to 20. Any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0:
                return markDirtyBit0(fieldId);
            case 1:
                return markDirtyBit1(fieldId);
            case 2:
                return markDirtyBit2(fieldId);
            case 3:
                return markDirtyBit3(fieldId);
            case 4:
                return markDirtyBit4(fieldId);
            case 5:
                return markDirtyBit5(fieldId);
            case 6:
                return markDirtyBit6(fieldId);
            case 7:
                return markDirtyBit7(fieldId);
            case 8:
                return markDirtyBit8(fieldId);
            case 9:
                return markDirtyBit9(fieldId);
            case 10:
                return markDirtyBit10(fieldId);
            case 11:
                return markDirtyBit11(fieldId);
            case 12:
                return markDirtyBit12(fieldId);
            case 13:
                return markDirtyBit13(fieldId);
            case 14:
                return markDirtyBit14(fieldId);
            case 15:
                return markDirtyBit15(fieldId);
            case 16:
                return markDirtyBit16(fieldId);
            case 17:
                return markDirtyBit17(fieldId);
            case 18:
                return markDirtyBit18(fieldId);
            case 19:
                return markDirtyBit19(fieldId);
            case 20:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1048576;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock. A bit that another thread sets
        // while this pass runs therefore stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeviceCapabilities deviceCapabilities = this.item;
        String label = this.label;
        SettingsActivity settingsActivity = this.viewModel;
        // settings_modes_label is formatted with the item itself as its argument. It is recomputed
        // on the item bit or rebind-all; otherwise it is null and not applied.
        String inputTextValue = (dirtyFlags & 0x1200000L) != 0L
                ? this.inputText.getResources().getString(R.string.settings_modes_label, deviceCapabilities) : null;
        // The title is formatted the same way from label, on bit 0x400000 or rebind-all.
        String titleTextValue = (dirtyFlags & 0x1400000L) != 0L
                ? this.titleText.getResources().getString(R.string.settings_info_modes_sec_title_format, label) : null;
        String alertTypeName;
        boolean switchNineteenChecked;
        androidx.preference.Com1_2 holder;
        boolean switchTwoChecked;
        boolean switchFourteenChecked;
        boolean switchElevenChecked;
        boolean switchSeventeenChecked;
        boolean switchTwelveChecked;
        boolean switchFiveChecked;
        int switchTwoVisibility;
        int switchFourteenVisibility;
        boolean hasAlertType;
        int inputThreeValue;
        boolean switchFourChecked;
        boolean switchFifteenChecked;
        boolean switchNineChecked;
        int switchOneVisibility;
        boolean switchThirteenChecked;
        boolean switchThreeChecked;
        boolean switchTenChecked;
        boolean inputThreeIsZero;
        boolean switchSixteenChecked;
        boolean switchEighteenChecked;
        boolean switchOneChecked;
        boolean switchEightChecked;
        boolean switchSevenChecked;
        boolean switchSixChecked;
        // Mask 0x1bfffff covers bits 0 to 21, 23 and 24 and leaves out only the label bit
        // 0x400000. Label feeds only titleTextValue, which is computed above.
        if ((0x1bfffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x1800001L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.ninthToggle : null;
                // Each const_ index equals the low bit position of its block's mask. Index 0 pairs
                // with 0x1, index 9 with 0x200 and index 20 with 0x100000. interface_ case n sets
                // that same bit.
                const_(0, liveData);
                switchFifteenChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchFifteenChecked = false;
            }
            if ((dirtyFlags & 0x1800002L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.fourteenthToggle : null;
                const_(1, liveData);
                switchFiveChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchFiveChecked = false;
            }
            long switchTwoDirty = dirtyFlags & 0x1800004L;
            if (switchTwoDirty != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.twentyFirstToggle : null;
                const_(2, liveData);
                switchTwoChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
                if (switchTwoDirty != 0L) {
                    dirtyFlags |= switchTwoChecked ? 274877906944L : 137438953472L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                switchTwoVisibility = switchTwoChecked ? 0 : 8;
            } else {
                // When switchTwo's bits are clean, these defaults are not applied, because the
                // view update below tests the same mask 0x1800004.
                switchTwoVisibility = 0;
                switchTwoChecked = false;
            }
            if ((dirtyFlags & 0x1800008L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.secondToggle : null;
                const_(3, liveData);
                switchNineteenChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchNineteenChecked = false;
            }
            long switchFourteenDirty = dirtyFlags & 0x1800010L;
            if (switchFourteenDirty != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.sixthToggle : null;
                const_(4, liveData);
                switchFourteenChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
                if (switchFourteenDirty != 0L) {
                    dirtyFlags |= switchFourteenChecked ? 268435456L : 134217728L;
                }
                switchFourteenVisibility = switchFourteenChecked ? 0 : 8;
            } else {
                switchFourteenChecked = false;
                switchFourteenVisibility = 0;
            }
            if ((dirtyFlags & 0x1800020L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.thirteenthToggle : null;
                const_(5, liveData);
                switchSixChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchSixChecked = false;
            }
            if ((dirtyFlags & 0x1800040L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.nineteenthToggle : null;
                const_(6, liveData);
                switchElevenChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchElevenChecked = false;
            }
            if ((dirtyFlags & 0x1800080L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.eighthToggle : null;
                const_(7, liveData);
                switchSixteenChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchSixteenChecked = false;
            }
            if ((dirtyFlags & 0x1800100L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.seventeenthToggle : null;
                const_(8, liveData);
                switchNineChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchNineChecked = false;
            }
            long inputThreeDirty = dirtyFlags & 0x1800200L;
            if (inputThreeDirty != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.fifthToggle : null;
                const_(9, liveData);
                inputThreeValue = androidx.databinding.lpt6.synchronized_(liveData != null ? (Integer) liveData.getValue() : null);
                // Zero is handled apart from other values, because below it selects a label string
                // instead of a number.
                inputThreeIsZero = inputThreeValue == 0;
                if (inputThreeDirty != 0L) {
                    if (inputThreeIsZero) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            } else {
                inputThreeValue = 0;
                inputThreeIsZero = false;
            }
            if ((dirtyFlags & 0x1800400L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.fourthToggle : null;
                const_(10, liveData);
                switchSeventeenChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchSeventeenChecked = false;
            }
            if ((dirtyFlags & 0x1800800L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.tenthToggle : null;
                const_(11, liveData);
                switchTenChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchTenChecked = false;
            }
            if ((dirtyFlags & 0x1801000L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.twelfthToggle : null;
                const_(12, liveData);
                switchSevenChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchSevenChecked = false;
            }
            if ((dirtyFlags & 0x1802000L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.eleventhToggle : null;
                const_(13, liveData);
                switchThirteenChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchThirteenChecked = false;
            }
            if ((dirtyFlags & 0x1804000L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.seventhToggle : null;
                const_(14, liveData);
                switchEightChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchEightChecked = false;
            }
            if ((dirtyFlags & 0x1808000L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.eighteenthToggle : null;
                const_(15, liveData);
                switchThreeChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchThreeChecked = false;
            }
            if ((dirtyFlags & 0x1810000L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.fifteenthToggle : null;
                const_(16, liveData);
                switchFourChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchFourChecked = false;
            }
            // Mask 0x1a20000 includes the item bit 0x200000, so a new item re-reads switchOne in
            // order to recompute dividerTwo's visibility.
            long switchOneDirty = dirtyFlags & 0x1a20000L;
            if (switchOneDirty != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.firstToggle : null;
                const_(17, liveData);
                switchOneChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
                if (switchOneDirty != 0L) {
                    if (switchOneChecked) {
                        // 0x400000000 lets isAvailable() run below only when switchOne is checked.
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x1820000L) != 0L) {
                    dirtyFlags |= switchOneChecked ? 68719476736L : 34359738368L;
                }
                // Visibility becomes 8 only when switchOne's own bit, settings or rebind-all is
                // dirty and the switch is unchecked. An item-only change leaves 0, which is never
                // applied, because the setter below tests 0x1820000.
                if ((dirtyFlags & 0x1820000L) != 0L && !switchOneChecked) {
                    switchOneVisibility = 8;
                } else {
                    switchOneVisibility = 0;
                }
            } else {
                switchOneChecked = false;
                switchOneVisibility = 0;
            }
            // The item bit 0x200000 is in this mask as well, so a new item also recomputes the
            // alert icon.
            long alertTypeDirty = dirtyFlags & 0x1a40000L;
            if (alertTypeDirty != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.twentySecondToggle : null;
                const_(18, liveData);
                alertTypeName = liveData != null ? (String) liveData.getValue() : null;
                hasAlertType = alertTypeName != null;
                if (alertTypeDirty != 0L) {
                    if (hasAlertType) {
                        // 0x40000000 gates the AlertType lookup below and is never set for a null
                        // name.
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                alertTypeName = null;
                hasAlertType = false;
            }
            // One holder is created on the first pass that has non-null settings and is kept in
            // viewModelHolder. Later passes only store the current settings into it. With settings
            // null, the local holder is null.
            if ((dirtyFlags & 0x1800000L) != 0L && settingsActivity != null) {
                holder = this.viewModelHolder;
                if (holder == null) {
                    holder = new androidx.preference.Com1_2();
                    this.viewModelHolder = holder;
                }
                holder.b = settingsActivity;
            } else {
                holder = null;
            }
            if ((dirtyFlags & 0x1880000L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.sixteenthToggle : null;
                const_(19, liveData);
                switchTwelveChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchTwelveChecked = false;
            }
            if ((dirtyFlags & 0x1900000L) != 0L) {
                androidx.lifecycle.MutableLiveData liveData = settingsActivity != null ? settingsActivity.twentiethToggle : null;
                // switchEighteen uses index 20 and bit 0x100000. interface_ handles case 20 inline
                // rather than through a markDirtyBit method.
                const_(20, liveData);
                switchEighteenChecked = androidx.databinding.lpt6.break_(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                switchEighteenChecked = false;
            }
        } else {
            switchTwoVisibility = 0;
            switchOneChecked = false;
            holder = null;
            switchThreeChecked = false;
            switchFourChecked = false;
            switchSevenChecked = false;
            switchEightChecked = false;
            switchFourteenVisibility = 0;
            switchFourteenChecked = false;
            switchTwoChecked = false;
            switchFiveChecked = false;
            switchSixChecked = false;
            switchOneVisibility = 0;
            inputThreeValue = 0;
            switchEighteenChecked = false;
            switchSeventeenChecked = false;
            switchSixteenChecked = false;
            switchFifteenChecked = false;
            switchThirteenChecked = false;
            alertTypeName = null;
            switchTwelveChecked = false;
            switchElevenChecked = false;
            switchTenChecked = false;
            hasAlertType = false;
            inputThreeIsZero = false;
            switchNineChecked = false;
            switchNineteenChecked = false;
        }
        boolean itemAvailable;
        Drawable drawable;
        // 0x400000000 means switchOne is checked and 0x40000000 means an alert name is present;
        // both are set earlier in this pass. If neither is set, itemAvailable stays false and
        // drawable stays null.
        if ((dirtyFlags & 0x440000000L) != 0L) {
            // isAvailable() is called only for a checked switchOne and a non-null item.
            if ((dirtyFlags & 0x400000000L) != 0L && deviceCapabilities != null) {
                itemAvailable = deviceCapabilities.isAvailable();
            } else {
                itemAvailable = false;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                Context context = d.getContext();
                // Enum.valueOf throws IllegalArgumentException for a name that matches no
                // AlertType constant. Null cannot reach here, because bit 0x40000000 is set only
                // for a non-null name.
                AlertType alertType = AlertType.valueOf(alertTypeName);
                // The drawable id is looked up by the AlertType value.
                drawable = AppUtils.loadDrawable(context, (Integer) ((HashMap) Caches.cache.map).get(alertType));
            } else {
                drawable = null;
            }
        } else {
            drawable = null;
            itemAvailable = false;
        }
        String inputThreeText;
        // Bit 0x80000000 means inputThreeValue is non-zero, and the value is shown as decimal
        // text, so 12 gives "12".
        if ((dirtyFlags & 0x80000000L) != 0L) {
            inputThreeText = String.valueOf(inputThreeValue);
        } else {
            inputThreeText = null;
        }
        // This clears the icon when the alert name is null, so switching the name back to null
        // removes an earlier icon at the call below.
        if ((dirtyFlags & 0x1a40000L) == 0L || !hasAlertType) {
            drawable = null;
        }
        // A value of 0 is shown as the settings_priority_label string instead of "0". When this
        // field's bits are clean the text is null, but it is not applied then, because the setter
        // below tests the same mask.
        if ((dirtyFlags & 0x1800200L) != 0L) {
            if (inputThreeIsZero) {
                inputThreeText = this.inputText3.getResources().getString(R.string.settings_priority_label);
            }
        } else {
            inputThreeText = null;
        }
        // dividerTwo, dividerSix and inputLayout3 show only when switchOne is checked and
        // item.isAvailable() is true. With switchOne on but item null, the result is 8 (GONE). The
        // item bit 0x200000 is in mask 0x1a20000, so a new item re-evaluates this even when no
        // LiveData changed.
        long dividerTwoDirty = dirtyFlags & 0x1a20000L;
        int dividerTwoVisibility;
        if (dividerTwoDirty != 0L) {
            if (!switchOneChecked) {
                itemAvailable = false;
            }
            if (dividerTwoDirty != 0L) {
                dirtyFlags |= itemAvailable ? 67108864L : 33554432L;
            }
            dividerTwoVisibility = itemAvailable ? 0 : 8;
        } else {
            dividerTwoVisibility = 0;
        }
        // switchFourteen gates switches three to thirteen, fifteen, sixteen and eighteen, plus
        // dividerOne and dividerFour. Checked means enabled with visibility 0 (VISIBLE); unchecked
        // means disabled with 8 (GONE). switchFourteen itself only receives its checked state.
        if ((dirtyFlags & 0x1800010L) != 0L) {
            this.dividerOne.setVisibility(switchFourteenVisibility);
            this.dividerFour.setVisibility(switchFourteenVisibility);
            this.switchThree.setEnabled(switchFourteenChecked);
            this.switchThree.setVisibility(switchFourteenVisibility);
            this.switchFour.setEnabled(switchFourteenChecked);
            this.switchFour.setVisibility(switchFourteenVisibility);
            this.switchFive.setEnabled(switchFourteenChecked);
            this.switchFive.setVisibility(switchFourteenVisibility);
            this.switchSix.setEnabled(switchFourteenChecked);
            this.switchSix.setVisibility(switchFourteenVisibility);
            this.switchSeven.setEnabled(switchFourteenChecked);
            this.switchSeven.setVisibility(switchFourteenVisibility);
            this.switchEight.setEnabled(switchFourteenChecked);
            this.switchEight.setVisibility(switchFourteenVisibility);
            this.switchNine.setEnabled(switchFourteenChecked);
            this.switchNine.setVisibility(switchFourteenVisibility);
            this.switchTen.setEnabled(switchFourteenChecked);
            this.switchTen.setVisibility(switchFourteenVisibility);
            this.switchEleven.setEnabled(switchFourteenChecked);
            this.switchEleven.setVisibility(switchFourteenVisibility);
            this.switchTwelve.setEnabled(switchFourteenChecked);
            this.switchTwelve.setVisibility(switchFourteenVisibility);
            this.switchThirteen.setEnabled(switchFourteenChecked);
            this.switchThirteen.setVisibility(switchFourteenVisibility);
            com.moloco.sdk.internal.publisher.k_2.g(this.switchFourteen, switchFourteenChecked);
            this.switchFifteen.setEnabled(switchFourteenChecked);
            this.switchFifteen.setVisibility(switchFourteenVisibility);
            this.switchSixteen.setEnabled(switchFourteenChecked);
            this.switchSixteen.setVisibility(switchFourteenVisibility);
            this.switchEighteen.setEnabled(switchFourteenChecked);
            this.switchEighteen.setVisibility(switchFourteenVisibility);
        }
        if ((dirtyFlags & 0x1a20000L) != 0L) {
            this.dividerTwo.setVisibility(dividerTwoVisibility);
            this.dividerSix.setVisibility(dividerTwoVisibility);
            this.inputLayout3.setVisibility(dividerTwoVisibility);
        }
        // switchTwo gates inputText's enabled state, and the visibility of inputLayout and
        // dividerThree.
        if ((dirtyFlags & 0x1800004L) != 0L) {
            this.dividerThree.setVisibility(switchTwoVisibility);
            com.moloco.sdk.internal.publisher.k_2.g(this.switchTwo, switchTwoChecked);
            this.inputText.setEnabled(switchTwoChecked);
            this.inputLayout.setVisibility(switchTwoVisibility);
        }
        // switchOne gates titleText, switchSeventeen, inputLayout2, switchNineteen, dividerFive
        // and dividerSeven the same way. Mask 0x1820000 leaves out the item bit, so an item change
        // alone does not touch these views.
        if ((dirtyFlags & 0x1820000L) != 0L) {
            this.dividerFive.setVisibility(switchOneVisibility);
            this.dividerSeven.setVisibility(switchOneVisibility);
            com.moloco.sdk.internal.publisher.k_2.g(this.switchOne, switchOneChecked);
            this.titleText.setEnabled(switchOneChecked);
            this.titleText.setVisibility(switchOneVisibility);
            this.switchSeventeen.setEnabled(switchOneChecked);
            this.switchSeventeen.setVisibility(switchOneVisibility);
            this.inputLayout2.setEnabled(switchOneChecked);
            this.inputLayout2.setVisibility(switchOneVisibility);
            this.switchNineteen.setEnabled(switchOneChecked);
            this.switchNineteen.setVisibility(switchOneVisibility);
        }
        // The listener pairing is offset. switchOne to switchNine take listeners 10 to 18, and
        // switchTen to switchNineteen take listeners 0 to 9, so switchTen gets listener0 and
        // switchNineteen gets listener9. These are rebound only when settings or rebind-all is
        // dirty, and with settings null the holder passed is null.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.h(this.switchOne, holder, listener10);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchTwo, holder, listener11);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchThree, holder, listener12);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchFour, holder, listener13);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchFive, holder, listener14);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchSix, holder, listener15);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchSeven, holder, listener16);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchEight, holder, listener17);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchNine, holder, listener18);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchTen, holder, listener0);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchEleven, holder, listener1);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchTwelve, holder, listener2);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchThirteen, holder, listener3);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchFourteen, holder, listener4);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchFifteen, holder, listener5);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchSixteen, holder, listener6);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchSeventeen, holder, listener7);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchEighteen, holder, listener8);
            com.moloco.sdk.internal.publisher.k_2.h(this.switchNineteen, holder, listener9);
        }
        if ((dirtyFlags & 0x1400000L) != 0L) {
            ViewUtils2.setTextIfChanged(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x1200000L) != 0L) {
            ViewUtils2.setTextIfChanged(this.inputText, inputTextValue);
        }
        if ((dirtyFlags & 0x1a40000L) != 0L) {
            // The icon goes at the start position, and a null drawable removes it.
            this.inputText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
        // Each of switches three to nineteen gets its checked state from its own bit, separately
        // from the enable and visibility set by switchOne or switchFourteen.
        if ((dirtyFlags & 0x1808000L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchThree, switchThreeChecked);
        }
        if ((dirtyFlags & 0x1810000L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchFour, switchFourChecked);
        }
        if ((dirtyFlags & 0x1800002L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchFive, switchFiveChecked);
        }
        if ((dirtyFlags & 0x1800020L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchSix, switchSixChecked);
        }
        if ((dirtyFlags & 0x1801000L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchSeven, switchSevenChecked);
        }
        if ((dirtyFlags & 0x1804000L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchEight, switchEightChecked);
        }
        if ((dirtyFlags & 0x1800100L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchNine, switchNineChecked);
        }
        if ((dirtyFlags & 0x1800800L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchTen, switchTenChecked);
        }
        if ((dirtyFlags & 0x1800040L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchEleven, switchElevenChecked);
        }
        if ((dirtyFlags & 0x1880000L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchTwelve, switchTwelveChecked);
        }
        if ((dirtyFlags & 0x1802000L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchThirteen, switchThirteenChecked);
        }
        if ((dirtyFlags & 0x1800001L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchFifteen, switchFifteenChecked);
        }
        if ((dirtyFlags & 0x1800080L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchSixteen, switchSixteenChecked);
        }
        if ((dirtyFlags & 0x1800400L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchSeventeen, switchSeventeenChecked);
        }
        if ((dirtyFlags & 0x1900000L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchEighteen, switchEighteenChecked);
        }
        if ((dirtyFlags & 0x1800008L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(this.switchNineteen, switchNineteenChecked);
        }
        if ((dirtyFlags & 0x1800200L) != 0L) {
            ViewUtils2.setTextIfChanged(this.inputText3, inputThreeText);
        }
        // This runs on every pass, whatever the dirty bits, whenever stubView.default_ is
        // non-null.
        androidx.databinding.lpt6 stubBinding = this.stubView.default_;
        if (stubBinding != null) {
            stubBinding.extends_();
        }
    }

    @Override
    public final void setData(DeviceCapabilities deviceCapabilities) {
        // item is written before the lock is taken. default_ takes the same lock before reading
        // item, so once it sees bit 0x200000 it also sees the new value.
        this.item = deviceCapabilities;
        synchronized (this) {
            // 2097152 is 0x200000, the item bit. It feeds the inputText string and, through masks
            // 0x1a20000 and 0x1a40000, dividerTwo and the alert icon.
            this.mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(30);
        transient_();
    }

    @Override
    public final boolean package__2() {
        // This returns true while any bit is still set, including a pending rebind-all.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void continue_() {
        // This assigns rather than ORs, so pending bits are replaced by 0x1000000. Every input
        // mask in default_ includes that bit, so the next pass updates every view.
        synchronized (this) {
            this.mDirtyFlags = 16777216L;
        }
        transient_();
    }

    /**
     * Only fieldId 0 marks the bit; any other fieldId returns false and leaves the flags
     * unchanged. Each markDirtyBitN sets bit 1 << N.
     */
    public final boolean markDirtyBit0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit5(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit6(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit7(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit8(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit9(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit10(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit11(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit12(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit13(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit14(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit15(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit16(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit17(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit18(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markDirtyBit19(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Views are taken from objArr by index and passed in the order the base constructor takes
     * them.
     */
    private SettingsItemBinding(View view, Object[] objArr) {
        super(view, (MaterialDivider) objArr[27], (MaterialDivider) objArr[3], (MaterialDivider) objArr[30], (MaterialDivider) objArr[13], (MaterialDivider) objArr[10], (MaterialDivider) objArr[5], (MaterialDivider) objArr[8], (NestedScrollView) objArr[0], new androidx.databinding.lpt8_2((ViewStub) objArr[34]), (MaterialSwitch) objArr[1], (MaterialTextView) objArr[2], (MaterialSwitch) objArr[29], (TextInputEditText) objArr[32], (TextInputLayout) objArr[31], (MaterialSwitch) objArr[25], (MaterialSwitch) objArr[22], (MaterialSwitch) objArr[21], (MaterialSwitch) objArr[20], (MaterialSwitch) objArr[19], (MaterialSwitch) objArr[14], (MaterialSwitch) objArr[24], (MaterialSwitch) objArr[17], (MaterialSwitch) objArr[26], (MaterialSwitch) objArr[23], (MaterialSwitch) objArr[18], (MaterialSwitch) objArr[12], (MaterialSwitch) objArr[16], (MaterialSwitch) objArr[15], (MaterialSwitch) objArr[9], (MaterialSwitch) objArr[28], (TextInputEditText) objArr[35], (TextInputLayout) objArr[11], (MaterialSwitch) objArr[4], (TextInputLayout) objArr[6], (TextInputEditText) objArr[7]);
        this.listener10 = new CallSettingsCheckedListener(this, 10);
        this.listener11 = new CallSettingsCheckedListener(this, 11);
        this.listener12 = new CallSettingsCheckedListener(this, 12);
        this.listener13 = new CallSettingsCheckedListener(this, 13);
        this.listener14 = new CallSettingsCheckedListener(this, 14);
        this.listener15 = new CallSettingsCheckedListener(this, 15);
        this.listener16 = new CallSettingsCheckedListener(this, 16);
        this.listener17 = new CallSettingsCheckedListener(this, 17);
        this.listener18 = new CallSettingsCheckedListener(this, 18);
        this.listener0 = new CallSettingsCheckedListener(this, 0);
        this.listener1 = new CallSettingsCheckedListener(this, 1);
        this.listener2 = new CallSettingsCheckedListener(this, 2);
        this.listener3 = new CallSettingsCheckedListener(this, 3);
        this.listener4 = new CallSettingsCheckedListener(this, 4);
        this.listener5 = new CallSettingsCheckedListener(this, 5);
        this.listener6 = new CallSettingsCheckedListener(this, 6);
        this.listener7 = new CallSettingsCheckedListener(this, 7);
        this.listener8 = new CallSettingsCheckedListener(this, 8);
        this.listener9 = new CallSettingsCheckedListener(this, 9);
        // continue_ at the end of this constructor replaces this -1 with 0x1000000.
        this.mDirtyFlags = -1L;
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);
        this.dividerFour.setTag(null);
        this.dividerFive.setTag(null);
        this.dividerSix.setTag(null);
        this.dividerSeven.setTag(null);
        this.scrollView.setTag(null);
        this.switchOne.setTag(null);
        this.titleText.setTag(null);
        this.switchTwo.setTag(null);
        this.inputText.setTag(null);
        this.inputLayout.setTag(null);
        this.switchThree.setTag(null);
        this.switchFour.setTag(null);
        this.switchFive.setTag(null);
        this.switchSix.setTag(null);
        this.switchSeven.setTag(null);
        this.switchEight.setTag(null);
        this.switchNine.setTag(null);
        this.switchTen.setTag(null);
        this.switchEleven.setTag(null);
        this.switchTwelve.setTag(null);
        this.switchThirteen.setTag(null);
        this.switchFourteen.setTag(null);
        this.switchFifteen.setTag(null);
        this.switchSixteen.setTag(null);
        this.switchSeventeen.setTag(null);
        this.switchEighteen.setTag(null);
        this.inputLayout2.setTag(null);
        this.switchNineteen.setTag(null);
        this.inputLayout3.setTag(null);
        this.inputText3.setTag(null);
        this.stubView.finally_ = this;
        class_(view);
        // This is called last, after all listeners and views exist, because default_ hands the
        // listeners to every switch.
        continue_();
    }
}
