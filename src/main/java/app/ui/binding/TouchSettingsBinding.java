/*
 * Binds a settings screen of touch-gesture options to a TouchSettingsViewModel and a
 * DeviceCapabilities object, using Android data binding. Changes come in through interface_ and
 * setData. interface_ handles one LiveData slot for each view-model field, numbered 0 to 13. Both
 * set bits in the shared dirtyFlags word under the object lock and lead to a rebind.
 * executeBindings takes and clears those bits, re-reads only the LiveData fields whose own bit or
 * a full-rebind bit (16 or 17) is set, derives texts, enabled states and visibilities from them,
 * and writes only the affected views. On a full rebind it also tags the six section cards and key
 * buttons and attaches the five ToggleGroupListener instances.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.moloco.sdk.internal.publisher.k_2;

import adapters.CheckedBindingAdapter;
import adapters.ItemBinder;
import app.ads2.ViewUtils2;
import hu.selronia.haylou.hello.R;
import layouts.IncludedLayoutBinding;
import app.device.DeviceCapabilities;
import app.touch.tasks.TouchSettingsViewModel;

import hu.selronia.tibowa.ui.touch.TouchImageView;

/**
 * The views it writes, together with item and handler, are inherited from ImageDetailBindingBase
 * and filled by the super call in the constructor; only the six cards, the listeners and the dirty
 * word are declared here.
 */
public final class TouchSettingsBinding extends ImageDetailBindingBase {

    /**
     * Maps a view id to its slot in the constructor's bindings array; the 28 entries fill slots 48
     * through 75, each slot exactly once, so a new id-found view needs the next free slot and a
     * larger array size.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pagerHeader, 48);
        sViewsWithIds.put(R.id.appBarLayout, 49);
        sViewsWithIds.put(R.id.collapsing_toolbar, 50);
        sViewsWithIds.put(R.id.collapsing_toolbar_image, 51);
        sViewsWithIds.put(R.id.toolbar, 52);
        sViewsWithIds.put(2131364305, 53);
        sViewsWithIds.put(2131364296, 54);
        sViewsWithIds.put(2131364300, 55);
        sViewsWithIds.put(2131364297, 56);
        sViewsWithIds.put(2131364299, 57);
        sViewsWithIds.put(2131364298, 58);
        sViewsWithIds.put(2131364019, 59);
        sViewsWithIds.put(2131362663, 60);
        sViewsWithIds.put(2131364270, 61);
        sViewsWithIds.put(2131364268, 62);
        sViewsWithIds.put(2131364267, 63);
        sViewsWithIds.put(2131362665, 64);
        sViewsWithIds.put(2131364285, 65);
        sViewsWithIds.put(2131362457, 66);
        sViewsWithIds.put(2131362668, 67);
        sViewsWithIds.put(2131362466, 68);
        sViewsWithIds.put(2131362667, 69);
        sViewsWithIds.put(2131362465, 70);
        sViewsWithIds.put(2131362666, 71);
        sViewsWithIds.put(2131364292, 72);
        sViewsWithIds.put(2131362458, 73);
        sViewsWithIds.put(2131362664, 74);
        sViewsWithIds.put(2131362454, 75);
    }

    /**
     * The six section cards sit in slots 1, 12, 19, 27, 35 and 42; executeBindings gives them
     * string tags on a full rebind, and mboundView19 and mboundView27 also get their visibility
     * from the capabilities.
     */
    public final MaterialCardView mboundView1;
    public final MaterialCardView mboundView12;
    public final MaterialCardView mboundView19;
    public final MaterialCardView mboundView27;
    public final MaterialCardView mboundView35;
    public final MaterialCardView mboundView42;

    /**
     * Each listener is built with this binding and a distinct index 0 to 4, and executeBindings
     * attaches it only when bit 17 is set: the search listener to buttonOne, the music listener to
     * toggleGroup, the flashlight listener to switchMain, the mute listener to buttonSeven and the
     * volume listener to switchTwo.
     */
    public final ToggleGroupListener touchSearchListener = new ToggleGroupListener(this, 0);
    public final ToggleGroupListener touchMusicListener = new ToggleGroupListener(this, 1);
    public final ToggleGroupListener touchFlashlightListener = new ToggleGroupListener(this, 2);
    public final ToggleGroupListener touchMuteListener = new ToggleGroupListener(this, 3);
    public final ToggleGroupListener touchVolumeListener = new ToggleGroupListener(this, 4);
    // Bits 0-13 track the view model's LiveData fields, bit 14 the capabilities, bit 17 a full rebind.
    public long dirtyFlags = -1L;

    /**
     * Builds the binding from an inflated root; volatile_ is given the slot count 76, covering
     * indexes 0 to 75, and the id map, and the array it returns is what the private constructor
     * reads every view from.
     */
    public TouchSettingsBinding(View root) {
        this(root, ViewDataBinding.volatile_(root, 76, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and passes them to the base class in a fixed order, so each
     * index here must match the layout's binding index; a mismatched index fails the cast or binds
     * the wrong view.
     */
    private TouchSettingsBinding(View root, Object[] bindings) {
        // Slot 48 is optional: the included layout is bound only when its view exists, otherwise
        // the base receives null for it.
        super(root,
                (AppBarLayout) bindings[49],
                (CoordinatorLayout) bindings[0],
                (MaterialDivider) bindings[10],
                bindings[48] != null ? IncludedLayoutBinding.bind((View) bindings[48]) : null,
                (NestedScrollView) bindings[59],
                (MaterialButton) bindings[11],
                (AppCompatImageView) bindings[2],
                (TextInputEditText) bindings[8],
                (MaterialButton) bindings[63],
                (MaterialButton) bindings[62],
                (MaterialButtonToggleGroup) bindings[6],
                (MaterialButton) bindings[61],
                (TextInputLayout) bindings[7],
                (AppCompatImageView) bindings[5],
                (MaterialTextView) bindings[4],
                (MaterialSwitch) bindings[9],
                (MaterialTextView) bindings[3],
                (MaterialButton) bindings[45],
                (MaterialButton) bindings[47],
                (AppCompatImageView) bindings[43],
                (TouchImageView) bindings[46],
                (MaterialTextView) bindings[44],
                (MaterialButton) bindings[18],
                (MaterialButton) bindings[17],
                (AppCompatImageView) bindings[13],
                (MaterialSwitch) bindings[15],
                (TextInputEditText) bindings[65],
                (TextInputLayout) bindings[16],
                (MaterialTextView) bindings[14],
                (MaterialButton) bindings[39],
                (MaterialButton) bindings[41],
                (AppCompatImageView) bindings[36],
                (TouchImageView) bindings[40],
                (TextInputEditText) bindings[72],
                (TextInputLayout) bindings[38],
                (MaterialTextView) bindings[37],
                (MaterialButton) bindings[54],
                (MaterialButton) bindings[56],
                (TouchImageView) bindings[58],
                (LinearProgressIndicator) bindings[57],
                (MaterialCardView) bindings[53],
                (MaterialButton) bindings[32],
                (MaterialButton) bindings[34],
                (AppCompatImageView) bindings[28],
                (TouchImageView) bindings[33],
                (TextInputLayout) bindings[30],
                (MaterialTextView) bindings[29],
                (TextInputEditText) bindings[31],
                (MaterialButton) bindings[24],
                (MaterialButton) bindings[26],
                (AppCompatImageView) bindings[20],
                (TouchImageView) bindings[25],
                (TextInputLayout) bindings[22],
                (MaterialTextView) bindings[21],
                (TextInputEditText) bindings[23]);

        // Clears the tag of every view this binding drives, starting with coordinatorLayout from
        // slot 0, so the tags later set in executeBindings are the only ones on these views.
        this.coordinatorLayout.setTag(null);
        this.dividerMain.setTag(null);
        // The cards are not base-class fields, so they are stored here before their tags are
        // cleared.
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (MaterialCardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView19 = (MaterialCardView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView27 = (MaterialCardView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView35 = (MaterialCardView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView42 = (MaterialCardView) bindings[42];
        this.mboundView42.setTag(null);
        this.buttonOne.setTag(null);
        this.iconOne.setTag(null);
        this.inputOne.setTag(null);
        this.toggleGroup.setTag(null);
        this.inputLayoutOne.setTag(null);
        this.iconTwo.setTag(null);
        this.textOne.setTag(null);
        this.switchMain.setTag(null);
        this.textTwo.setTag(null);
        this.buttonFive.setTag(null);
        this.buttonSix.setTag(null);
        this.iconThree.setTag(null);
        this.touchImageOne.setTag(null);
        this.textThree.setTag(null);
        this.buttonSeven.setTag(null);
        this.buttonEight.setTag(null);
        this.iconFour.setTag(null);
        this.switchTwo.setTag(null);
        this.inputLayoutTwo.setTag(null);
        this.textFour.setTag(null);
        this.buttonNine.setTag(null);
        this.buttonTen.setTag(null);
        this.iconFive.setTag(null);
        this.touchImageTwo.setTag(null);
        this.inputLayoutThree.setTag(null);
        this.textFive.setTag(null);
        this.buttonThirteen.setTag(null);
        this.buttonFourteen.setTag(null);
        this.iconSix.setTag(null);
        this.touchImageFour.setTag(null);
        this.inputLayoutFour.setTag(null);
        this.textSix.setTag(null);
        this.inputFour.setTag(null);
        this.buttonFifteen.setTag(null);
        this.buttonSixteen.setTag(null);
        this.iconSeven.setTag(null);
        this.touchImageFive.setTag(null);
        this.inputLayoutFive.setTag(null);
        this.textSeven.setTag(null);
        this.inputFive.setTag(null);

        // setRootTag attaches this binding to the root; invalidateAll must run last so the first
        // executeBindings sees bit 17 and writes every view and listener. It also replaces the
        // initial -1 in dirtyFlags with that single bit.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including bit 14, which only affects the two volume
        // cards.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 131072 is bit 17 alone, and every field's compute and apply
            // mask in executeBindings contains 0x20000, either through 0x30000 or 0x24000, so one
            // pass recomputes everything.
            this.dirtyFlags = 131072L;
        }
        // The rebind request is made outside the lock, after the flag is stored.
        this.requestRebind();
    }

    /**
     * Routes a change from registration slot localFieldId to dirty bit 1 << localFieldId. The slot
     * is the first argument given to updateLiveDataRegistration; slot 5, for example, sets 32.
     * Only fieldId 0 is recorded. Any other fieldId, or a slot above 13, returns false and leaves
     * dirtyFlags unchanged.
     */
    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                return this.markBit0Dirty(fieldId);
            }
            case 1: {
                return this.markBit1Dirty(fieldId);
            }
            case 2: {
                return this.markBit2Dirty(fieldId);
            }
            case 3: {
                return this.markBit3Dirty(fieldId);
            }
            case 4: {
                return this.markBit4Dirty(fieldId);
            }
            case 5: {
                return this.markBit5Dirty(fieldId);
            }
            case 6: {
                return this.markBit6Dirty(fieldId);
            }
            case 7: {
                return this.markBit7Dirty(fieldId);
            }
            case 8: {
                return this.markBit8Dirty(fieldId);
            }
            case 9: {
                return this.markBit9Dirty(fieldId);
            }
            case 10: {
                return this.markBit10Dirty(fieldId);
            }
            case 11: {
                return this.markBit11Dirty(fieldId);
            }
            case 12: {
                return this.markBit12Dirty(fieldId);
            }
            case 13: {
                // Slot 13 is handled inline and sets bit 13 (8192), which executeBindings tests
                // through mask 0x32000 to refresh the text of inputOne.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192L;
                    }
                    return true;
                }
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }

    /**
     * Stores the capabilities in item and sets bit 14 (16384); executeBindings tests it only
     * through mask 0x24000, so only the two volume cards' visibility is recomputed.
     */
    @Override
    public final void setData(DeviceCapabilities data) {
        this.item = data;
        synchronized (this) {
            this.dirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copy and clear under the lock, then work on the local copy, so a change arriving
        // mid-pass sets a fresh bit for the next pass instead of being lost. The branch bits ORed
        // into dirty below exist only in this copy and never reach dirtyFlags; of them, later
        // steps read only 0x8000000 and 0x20000000000.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // item and handler are read once, so the whole pass works with one capabilities object and
        // one model even if either is replaced meanwhile.
        DeviceCapabilities capabilities = this.item;
        TouchSettingsViewModel model = this.handler;
        // 0x24000 is bit 14 from setData or bit 17 from invalidateAll.
        long capabilitiesDirty = dirty & 0x24000L;
        int volumeCardsVisibility;
        if (capabilitiesDirty != 0L) {
            // A null capabilities object counts as not hiding, so both volume cards stay VISIBLE
            // (0); hidesVolumeCards() returning true gives 8, View.GONE.
            boolean hideVolumeCards = capabilities != null ? capabilities.hidesVolumeCards() : false;
            if (capabilitiesDirty != 0L) {
                dirty |= hideVolumeCards ? 8589934592L : 4294967296L;
            }
            volumeCardsVisibility = hideVolumeCards ? 8 : 0;
        } else {
            volumeCardsVisibility = 0;
        }
        // musicExtraShown starts true and is only ever cleared below, so buttonEight ends up shown
        // only if every later check leaves it set.
        boolean musicExtraShown = true;
        int goneVisibility = 8;
        boolean searchPhoneEnabled;
        String searchPhoneButtonText;
        int searchPhoneCheckedId;
        boolean flashlightPatternMissing;
        boolean flashlightPatternSet;
        int flashlightPatternVisibility;
        int flashlightRecordVisibility;
        String searchPhoneMode;
        boolean searchPhoneModeNotNone;
        String volumeDownText;
        boolean mutePatternMissing;
        boolean mutePatternSet;
        int muteRecordVisibility;
        int mutePatternVisibility;
        boolean musicEnabled;
        String musicButtonText;
        MutableLiveData musicSwitchState;
        Boolean musicSwitchValue;
        boolean musicSwitchValueSet;
        boolean musicSwitchChecked;
        boolean volumeDownPatternMissing;
        boolean volumeDownPatternSet;
        int volumeDownPatternVisibility;
        int volumeDownRecordVisibility;
        String volumeUpText;
        boolean musicSelectionSet;
        boolean searchPhoneSwitchChecked;
        boolean volumeUpPatternMissing;
        boolean volumeUpPatternSet;
        int volumeUpPatternVisibility;
        int volumeUpRecordVisibility;
        String searchPhoneInputText;
        // 0x33fff covers bits 0 to 13 plus 16 and 17; when none is set, every LiveData-driven step
        // is skipped, and the defaults in the else branch are never written because each apply
        // step below tests a mask inside this one.
        if ((dirty & 0x33fffL) != 0L) {
            // Each field tests its own bit ORed with 0x30000, so it is re-read when it changed or
            // on any full rebind. updateLiveDataRegistration(0, ...) ties this LiveData to slot 0,
            // so its later changes come back through interface_ as localFieldId 0. A null model or
            // value unboxes to false.
            long searchPhoneEnabledDirty = dirty & 0x30001L;
            if (searchPhoneEnabledDirty != 0L) {
                MutableLiveData enabledState = model != null ? model.searchPhoneEnabledState : null;
                this.updateLiveDataRegistration(0, enabledState);
                searchPhoneEnabled = ViewDataBinding.safeUnbox(enabledState != null ? (Boolean) enabledState.getValue() : null);
                if (searchPhoneEnabledDirty != 0L) {
                    dirty |= searchPhoneEnabled ? 137438953472L : 68719476736L;
                }
                // The label follows the same flag: true picks touch_button_on, false or missing
                // picks touch_button_off.
                Resources resources = this.buttonOne.getResources();
                searchPhoneButtonText = searchPhoneEnabled ? resources.getString(R.string.touch_button_on) : resources.getString(R.string.touch_button_off);
            } else {
                searchPhoneEnabled = false;
                searchPhoneButtonText = null;
            }
            if ((dirty & 0x30002L) != 0L) {
                MutableLiveData checkedIdState = model != null ? model.ringtoneIconState : null;
                this.updateLiveDataRegistration(1, checkedIdState);
                // A null model or unset value unboxes to 0, which is then passed to the toggle
                // group as its checked id.
                searchPhoneCheckedId = ViewDataBinding.safeUnbox(checkedIdState != null ? (Integer) checkedIdState.getValue() : null);
            } else {
                searchPhoneCheckedId = 0;
            }
            long flashlightDirty = dirty & 0x30004L;
            if (flashlightDirty != 0L) {
                MutableLiveData flashlightState = model != null ? model.flashlightPatternState : null;
                this.updateLiveDataRegistration(2, flashlightState);
                // Only null versus non-null matters. Any non-null pattern disables buttonFive and
                // sets it to GONE (8), while buttonSix and touchImageOne become VISIBLE (0). A
                // null pattern gives the reverse, so exactly one side of the card shows.
                String pattern = flashlightState != null ? (String) flashlightState.getValue() : null;
                flashlightPatternSet = pattern != null;
                flashlightPatternMissing = pattern == null;
                if (flashlightDirty != 0L) {
                    dirty |= flashlightPatternSet ? 549755813888L : 274877906944L;
                }
                if ((dirty & 0x30004L) != 0L) {
                    dirty |= flashlightPatternMissing ? 536870912L : 268435456L;
                }
                flashlightPatternVisibility = flashlightPatternSet ? 0 : 8;
                flashlightRecordVisibility = flashlightPatternMissing ? 0 : 8;
            } else {
                flashlightPatternMissing = false;
                flashlightPatternSet = false;
                flashlightPatternVisibility = 0;
                flashlightRecordVisibility = 0;
            }
            long modeDirty = dirty & 0x30008L;
            if (modeDirty != 0L) {
                MutableLiveData modeState = model != null ? model.ringtoneTypeState : null;
                this.updateLiveDataRegistration(3, modeState);
                searchPhoneMode = modeState != null ? (String) modeState.getValue() : null;
                // Example: mode "NONE" gives searchPhoneModeNotNone false and sets 0x4000000
                // instead of 0x8000000, which later hides inputLayoutOne; a null mode is not equal
                // to "NONE", so it counts as not none.
                boolean modeNone = "NONE".equals(searchPhoneMode);
                searchPhoneModeNotNone = !modeNone;
                if (modeDirty != 0L) {
                    dirty |= !modeNone ? 0x8000000L : 0x4000000L;
                }
            } else {
                searchPhoneMode = null;
                searchPhoneModeNotNone = false;
            }
            if ((dirty & 0x30010L) != 0L) {
                MutableLiveData volumeDownState = model != null ? model.volumeDownValueState : null;
                this.updateLiveDataRegistration(4, volumeDownState);
                // safeUnbox turns a missing Integer into 0, so a null model shows "0" in inputFour
                // and a stored 5 shows "5".
                volumeDownText = String.valueOf(ViewDataBinding.safeUnbox(volumeDownState != null ? (Integer) volumeDownState.getValue() : null));
            } else {
                volumeDownText = null;
            }
            long muteDirty = dirty & 0x30020L;
            if (muteDirty != 0L) {
                MutableLiveData muteState = model != null ? model.muteTogglePatternState : null;
                this.updateLiveDataRegistration(5, muteState);
                String pattern = muteState != null ? (String) muteState.getValue() : null;
                mutePatternMissing = pattern == null;
                mutePatternSet = pattern != null;
                if (muteDirty != 0L) {
                    dirty |= mutePatternMissing ? 34359738368L : 17179869184L;
                }
                if ((dirty & 0x30020L) != 0L) {
                    dirty |= mutePatternSet ? 2147483648L : 1073741824L;
                }
                muteRecordVisibility = mutePatternMissing ? 0 : 8;
                mutePatternVisibility = mutePatternSet ? 0 : 8;
            } else {
                mutePatternSet = false;
                muteRecordVisibility = 0;
                mutePatternMissing = false;
                mutePatternVisibility = 0;
            }
            long musicEnabledDirty = dirty & 0x30040L;
            if (musicEnabledDirty != 0L) {
                MutableLiveData enabledState = model != null ? model.musicEnabledState : null;
                this.updateLiveDataRegistration(6, enabledState);
                musicEnabled = ViewDataBinding.safeUnbox(enabledState != null ? (Boolean) enabledState.getValue() : null);
                if (musicEnabledDirty != 0L) {
                    dirty |= musicEnabled ? 524288L : 262144L;
                }
                Resources resources = this.buttonSeven.getResources();
                musicButtonText = musicEnabled ? resources.getString(R.string.touch_button_on) : resources.getString(R.string.touch_button_off);
            } else {
                musicButtonText = null;
                musicEnabled = false;
            }
            if ((dirty & 0x30080L) != 0L) {
                musicSwitchState = model != null ? model.musicAutoState : null;
                this.updateLiveDataRegistration(7, musicSwitchState);
                musicSwitchValue = musicSwitchState != null ? (Boolean) musicSwitchState.getValue() : null;
                // musicSwitchValueSet keeps a null value apart from false, which the music input
                // step needs, while musicSwitchChecked simply treats null as unchecked.
                musicSwitchValueSet = musicSwitchValue != null;
                musicSwitchChecked = ViewDataBinding.safeUnbox(musicSwitchValue);
                if ((dirty & 0x20000030080L) != 0L) {
                    dirty |= musicSwitchValueSet ? 0x80000000000L : 0x40000000000L;
                }
            } else {
                musicSwitchState = null;
                musicSwitchValue = null;
                musicSwitchValueSet = false;
                musicSwitchChecked = false;
            }
            long volumeDownDirty = dirty & 0x30100L;
            if (volumeDownDirty != 0L) {
                MutableLiveData volumeDownState = model != null ? model.volumeDownPatternState : null;
                this.updateLiveDataRegistration(8, volumeDownState);
                String pattern = volumeDownState != null ? (String) volumeDownState.getValue() : null;
                volumeDownPatternSet = pattern != null;
                volumeDownPatternMissing = pattern == null;
                if (volumeDownDirty != 0L) {
                    dirty |= volumeDownPatternSet ? 562949953421312L : 281474976710656L;
                }
                if ((dirty & 0x30100L) != 0L) {
                    dirty |= volumeDownPatternMissing ? 2097152L : 1048576L;
                }
                volumeDownPatternVisibility = volumeDownPatternSet ? 0 : 8;
                volumeDownRecordVisibility = volumeDownPatternMissing ? 0 : 8;
            } else {
                volumeDownPatternMissing = false;
                volumeDownPatternSet = false;
                volumeDownPatternVisibility = 0;
                volumeDownRecordVisibility = 0;
            }
            if ((dirty & 0x30200L) != 0L) {
                MutableLiveData volumeUpState = model != null ? model.volumeUpValueState : null;
                this.updateLiveDataRegistration(9, volumeUpState);
                volumeUpText = String.valueOf(ViewDataBinding.safeUnbox(volumeUpState != null ? (Integer) volumeUpState.getValue() : null));
            } else {
                volumeUpText = null;
            }
            // The mask includes bit 7 as well as bit 10, so the selection is re-read when either
            // musicAutoState or musicPackageState changes, since both decide buttonEight's
            // visibility; a non-null selection sets 0x20000000000 (bit 41) in the local copy.
            long musicSelectionDirty = dirty & 0x30480L;
            if (musicSelectionDirty != 0L) {
                MutableLiveData selectionState = model != null ? model.musicPackageState : null;
                this.updateLiveDataRegistration(10, selectionState);
                musicSelectionSet = (selectionState != null ? (String) selectionState.getValue() : null) != null;
                if (musicSelectionDirty != 0L) {
                    dirty |= musicSelectionSet ? 0x20000000000L : 0x10000000000L;
                }
            } else {
                musicSelectionSet = false;
            }
            if ((dirty & 0x30800L) != 0L) {
                MutableLiveData switchState = model != null ? model.searchPhoneVibrateState : null;
                this.updateLiveDataRegistration(11, switchState);
                searchPhoneSwitchChecked = ViewDataBinding.safeUnbox(switchState != null ? (Boolean) switchState.getValue() : null);
            } else {
                searchPhoneSwitchChecked = false;
            }
            long volumeUpDirty = dirty & 0x31000L;
            if (volumeUpDirty != 0L) {
                MutableLiveData volumeUpState = model != null ? model.volumeUpPatternState : null;
                this.updateLiveDataRegistration(12, volumeUpState);
                String pattern = volumeUpState != null ? (String) volumeUpState.getValue() : null;
                volumeUpPatternSet = pattern != null;
                volumeUpPatternMissing = pattern == null;
                if (volumeUpDirty != 0L) {
                    dirty |= volumeUpPatternSet ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirty & 0x31000L) != 0L) {
                    dirty |= volumeUpPatternMissing ? 8388608L : 4194304L;
                }
                volumeUpPatternVisibility = volumeUpPatternSet ? 0 : 8;
                volumeUpRecordVisibility = volumeUpPatternMissing ? 0 : 8;
            } else {
                volumeUpPatternMissing = false;
                volumeUpPatternSet = false;
                volumeUpPatternVisibility = 0;
                volumeUpRecordVisibility = 0;
            }
            if ((dirty & 0x32000L) != 0L) {
                // Slot 13 feeds the text of inputOne; with a null model or value the text becomes
                // null.
                MutableLiveData inputState = model != null ? model.unusedImportState : null;
                this.updateLiveDataRegistration(13, inputState);
                searchPhoneInputText = inputState != null ? (String) inputState.getValue() : null;
            } else {
                searchPhoneInputText = null;
            }
        } else {
            musicSwitchChecked = false;
            searchPhoneEnabled = false;
            searchPhoneSwitchChecked = false;
            searchPhoneInputText = null;
            flashlightRecordVisibility = 0;
            flashlightPatternSet = false;
            flashlightPatternVisibility = 0;
            flashlightPatternMissing = false;
            searchPhoneMode = null;
            searchPhoneButtonText = null;
            musicButtonText = null;
            musicEnabled = false;
            searchPhoneCheckedId = 0;
            volumeUpText = null;
            volumeDownText = null;
            volumeDownPatternMissing = false;
            searchPhoneModeNotNone = false;
            mutePatternSet = false;
            musicSwitchState = null;
            muteRecordVisibility = 0;
            musicSwitchValue = null;
            musicSwitchValueSet = false;
            mutePatternMissing = false;
            musicSelectionSet = false;
            volumeDownPatternSet = false;
            mutePatternVisibility = 0;
            volumeDownPatternVisibility = 0;
            volumeUpPatternMissing = false;
            volumeUpPatternSet = false;
            volumeDownRecordVisibility = 0;
            volumeUpPatternVisibility = 0;
            volumeUpRecordVisibility = 0;
        }
        // The music selection is set, so the music switch value is needed as well.
        if ((dirty & 0x20000000000L) != 0L) {
            // If only musicPackageState changed (bit 10), the bit 7 step above was skipped, so
            // this re-reads musicAutoState and registers slot 7 again to give the music input step
            // a current value.
            if (model != null) {
                musicSwitchState = model.musicAutoState;
            }
            this.updateLiveDataRegistration(7, musicSwitchState);
            if (musicSwitchState != null) {
                musicSwitchValue = (Boolean) musicSwitchState.getValue();
            }
            musicSwitchValueSet = musicSwitchValue != null;
            if ((dirty & 0x20000030080L) != 0L) {
                dirty |= musicSwitchValueSet ? 0x80000000000L : 0x40000000000L;
            }
        }
        boolean searchPhoneInputShown;
        // 0x8000000 is set only when the mode step ran this pass and the mode is not "NONE"; the
        // input then shows unless the mode equals "DEFAULT", a null mode included.
        if ((dirty & 0x8000000L) != 0L) {
            searchPhoneInputShown = !"DEFAULT".equals(searchPhoneMode);
        } else {
            searchPhoneInputShown = false;
        }
        long searchPhoneInputDirty = dirty & 0x30008L;
        int searchPhoneInputVisibility;
        if (searchPhoneInputDirty != 0L) {
            // Combined result: inputLayoutOne is VISIBLE (0) only for a mode that is neither
            // "NONE" nor "DEFAULT", and GONE (8) for both of those.
            if (!searchPhoneModeNotNone) {
                searchPhoneInputShown = false;
            }
            if (searchPhoneInputDirty != 0L) {
                dirty |= searchPhoneInputShown ? 140737488355328L : 70368744177664L;
            }
            searchPhoneInputVisibility = searchPhoneInputShown ? 0 : 8;
        } else {
            searchPhoneInputVisibility = 0;
        }
        long musicInputDirty = dirty & 0x20000030080L;
        int musicInputVisibility;
        if (musicInputDirty != 0L) {
            // A null switch value counts as off. Example: musicAutoState true gives
            // musicInputVisibility 0 and inputLayoutTwo shows; false or null gives 8.
            boolean musicInputShown = musicSwitchValueSet ? musicSwitchValue : false;
            if (musicInputDirty != 0L) {
                dirty |= musicInputShown ? 35184372088832L : 17592186044416L;
            }
            musicInputVisibility = musicInputShown ? 0 : 8;
            // buttonEight can stay shown only when the selection is non-null (bit 41) and the
            // music input is visible; either failing clears musicExtraShown.
            if ((dirty & 0x20000000000L) == 0L || musicInputVisibility != 0) {
                musicExtraShown = false;
            }
        } else {
            musicInputVisibility = 0;
            musicExtraShown = false;
        }
        long musicExtraDirty = dirty & 0x30480L;
        int musicExtraVisibility;
        if (musicExtraDirty != 0L) {
            // A null music selection hides buttonEight whatever the switch says. Trace: package
            // set and switch true keep musicExtraShown true, giving visibility 0; package set and
            // switch false clear it at the check above, giving 8.
            if (!musicSelectionSet) {
                musicExtraShown = false;
            }
            if (musicExtraDirty != 0L) {
                dirty |= musicExtraShown ? 33554432L : 16777216L;
            }
            musicExtraVisibility = musicExtraShown ? 0 : goneVisibility;
        } else {
            musicExtraVisibility = 0;
        }
        // Apply phase: each block tests the same bits as the compute step whose values it writes,
        // so only views with recomputed inputs are touched.
        if ((dirty & 0x30001L) != 0L) {
            this.dividerMain.setEnabled(searchPhoneEnabled);
            // searchPhoneEnabled drives the enabled state of the whole first card, including
            // dividerMain and buttonOne's label.
            ItemBinder.setViewEnabled(this.buttonOne, searchPhoneEnabled);
            ViewUtils2.setTextIfChanged(this.buttonOne, searchPhoneButtonText);
            this.iconOne.setEnabled(searchPhoneEnabled);
            this.inputLayoutOne.setEnabled(searchPhoneEnabled);
            this.iconTwo.setEnabled(searchPhoneEnabled);
            this.textOne.setEnabled(searchPhoneEnabled);
            this.switchMain.setEnabled(searchPhoneEnabled);
            this.textTwo.setEnabled(searchPhoneEnabled);
        }
        // Runs only when bit 17 is set, since the fixed string tags and the listener attachments
        // do not depend on the model or capabilities; they are applied again on each
        // invalidateAll.
        if ((dirty & 0x20000L) != 0L) {
            this.mboundView1.setTag("pref_touch_search_phone_pattern_CARD");
            this.mboundView12.setTag("pref_touch_music_pattern_CARD");
            this.mboundView19.setTag("pref_touch_music_volume_up_pattern_CARD");
            this.mboundView27.setTag("pref_touch_music_volume_down_pattern_CARD");
            this.mboundView35.setTag("pref_touch_mute_toggle_pattern_CARD");
            this.mboundView42.setTag("pref_touch_flashlight_pattern_CARD");
            ItemBinder.bindListener(this.buttonOne, null, this.touchSearchListener);
            CheckedBindingAdapter.bindCheckedListener(this.toggleGroup, this.touchMusicListener);
            k_2.h(this.switchMain, null, this.touchFlashlightListener);
            this.buttonFive.setTag("pref_touch_flashlight_pattern");
            ItemBinder.bindListener(this.buttonSeven, null, this.touchMuteListener);
            k_2.h(this.switchTwo, null, this.touchVolumeListener);
            this.buttonNine.setTag("pref_touch_mute_toggle_pattern");
            this.buttonThirteen.setTag("pref_touch_music_volume_down_pattern");
            this.buttonFifteen.setTag("pref_touch_music_volume_up_pattern");
        }
        // Both volume cards share one visibility taken from the capabilities.
        if ((dirty & 0x24000L) != 0L) {
            this.mboundView19.setVisibility(volumeCardsVisibility);
            this.mboundView27.setVisibility(volumeCardsVisibility);
        }
        if ((dirty & 0x32000L) != 0L) {
            ViewUtils2.setTextIfChanged(this.inputOne, searchPhoneInputText);
        }
        // The toggle group's checked id comes from ringtoneIconState, 0 when absent.
        if ((dirty & 0x30002L) != 0L) {
            CheckedBindingAdapter.setCheckedId(this.toggleGroup, searchPhoneCheckedId);
        }
        if ((dirty & 0x30008L) != 0L) {
            this.inputLayoutOne.setVisibility(searchPhoneInputVisibility);
        }
        // switchMain's checked state comes from searchPhoneVibrateState, unchecked when absent.
        if ((dirty & 0x30800L) != 0L) {
            k_2.g(this.switchMain, searchPhoneSwitchChecked);
        }
        // Flashlight card: buttonFive is shown and enabled only without a pattern, while
        // buttonSix, touchImageOne and the enabled icon and text go with a recorded one.
        if ((dirty & 0x30004L) != 0L) {
            this.buttonFive.setEnabled(flashlightPatternMissing);
            this.buttonFive.setVisibility(flashlightRecordVisibility);
            this.buttonSix.setVisibility(flashlightPatternVisibility);
            this.iconThree.setEnabled(flashlightPatternSet);
            this.touchImageOne.setVisibility(flashlightPatternVisibility);
            this.textThree.setEnabled(flashlightPatternSet);
        }
        // musicEnabledState enables or disables the music card's controls and sets buttonSeven's
        // on or off label.
        if ((dirty & 0x30040L) != 0L) {
            ItemBinder.setViewEnabled(this.buttonSeven, musicEnabled);
            ViewUtils2.setTextIfChanged(this.buttonSeven, musicButtonText);
            this.buttonEight.setEnabled(musicEnabled);
            this.iconFour.setEnabled(musicEnabled);
            this.switchTwo.setEnabled(musicEnabled);
            this.inputLayoutTwo.setEnabled(musicEnabled);
            this.textFour.setEnabled(musicEnabled);
        }
        // buttonEight's visibility uses the combined selection and switch result computed above.
        if ((dirty & 0x30480L) != 0L) {
            this.buttonEight.setVisibility(musicExtraVisibility);
        }
        // switchTwo mirrors musicAutoState, and inputLayoutTwo is shown only when that value is
        // true.
        if ((dirty & 0x30080L) != 0L) {
            k_2.g(this.switchTwo, musicSwitchChecked);
            this.inputLayoutTwo.setVisibility(musicInputVisibility);
        }
        // Mute card follows the flashlight pattern rule, with inputLayoutThree and textFive also
        // enabled only when a pattern exists.
        if ((dirty & 0x30020L) != 0L) {
            this.buttonNine.setEnabled(mutePatternMissing);
            this.buttonNine.setVisibility(muteRecordVisibility);
            this.buttonTen.setVisibility(mutePatternVisibility);
            this.iconFive.setEnabled(mutePatternSet);
            this.touchImageTwo.setVisibility(mutePatternVisibility);
            this.inputLayoutThree.setEnabled(mutePatternSet);
            this.textFive.setEnabled(mutePatternSet);
        }
        // Volume-down card uses the same recorded/not-recorded split, driven by
        // volumeDownPatternState.
        if ((dirty & 0x30100L) != 0L) {
            this.buttonThirteen.setEnabled(volumeDownPatternMissing);
            this.buttonThirteen.setVisibility(volumeDownRecordVisibility);
            this.buttonFourteen.setVisibility(volumeDownPatternVisibility);
            this.iconSix.setEnabled(volumeDownPatternSet);
            this.touchImageFour.setVisibility(volumeDownPatternVisibility);
            this.inputLayoutFour.setEnabled(volumeDownPatternSet);
            this.textSix.setEnabled(volumeDownPatternSet);
        }
        // The volume-down number comes from volumeDownValueState (bit 4), separate from its
        // pattern state (bit 8).
        if ((dirty & 0x30010L) != 0L) {
            ViewUtils2.setTextIfChanged(this.inputFour, volumeDownText);
        }
        // Volume-up card uses the same split, driven by volumeUpPatternState (bit 12).
        if ((dirty & 0x31000L) != 0L) {
            this.buttonFifteen.setEnabled(volumeUpPatternMissing);
            this.buttonFifteen.setVisibility(volumeUpRecordVisibility);
            this.buttonSixteen.setVisibility(volumeUpPatternVisibility);
            this.iconSeven.setEnabled(volumeUpPatternSet);
            this.touchImageFive.setVisibility(volumeUpPatternVisibility);
            this.inputLayoutFive.setEnabled(volumeUpPatternSet);
            this.textSeven.setEnabled(volumeUpPatternSet);
        }
        // The volume-up number comes from volumeUpValueState (bit 9) and is written to inputFive.
        if ((dirty & 0x30200L) != 0L) {
            ViewUtils2.setTextIfChanged(this.inputFive, volumeUpText);
        }
    }

    /**
     * Sets bit 0 (1) for slot 0, searchPhoneEnabledState, when fieldId is 0, and returns false
     * otherwise so the change is ignored; each markBitNDirty below has the same shape with bit 1
     * << N.
     */
    public final boolean markBit0Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is ringtoneIconState; it sets bit 1 (2), which executeBindings tests through 0x30002.
     */
    public final boolean markBit1Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is flashlightPatternState; it sets bit 2 (4), tested through 0x30004.
     */
    public final boolean markBit2Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is ringtoneTypeState; it sets bit 3 (8), tested through 0x30008 for the mode and
     * inputLayoutOne's visibility.
     */
    public final boolean markBit3Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 is volumeDownValueState; it sets bit 4 (16), tested through 0x30010.
     */
    public final boolean markBit4Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 is muteTogglePatternState; it sets bit 5 (32), tested through 0x30020.
     */
    public final boolean markBit5Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 is musicEnabledState; it sets bit 6 (64), tested through 0x30040.
     */
    public final boolean markBit6Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 is musicAutoState; it sets bit 7 (128), which reaches the switch, the music input and
     * buttonEight through 0x30080 and 0x30480.
     */
    public final boolean markBit7Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 is volumeDownPatternState; it sets bit 8 (256), tested through 0x30100.
     */
    public final boolean markBit8Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 is volumeUpValueState; it sets bit 9 (512), tested through 0x30200.
     */
    public final boolean markBit9Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 is musicPackageState; it sets bit 10 (1024), tested through 0x30480.
     */
    public final boolean markBit10Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 is searchPhoneVibrateState; it sets bit 11 (2048), tested through 0x30800.
     */
    public final boolean markBit11Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 is volumeUpPatternState; it sets bit 12 (0x1000, 4096), tested through 0x31000.
     */
    public final boolean markBit12Dirty(int bit) {
        if (bit == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }
}
