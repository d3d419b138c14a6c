/*
 * Keeps a settings form in step with ten MutableLiveData values of a SettingsViewModel: six
 * Booleans, three Strings and one Long. Each change callback sets one bit in dirtyFlags. default_
 * later takes and clears those bits under the lock, recomputes only the values whose bits are set,
 * and pushes them into inherited views as switch states, enabled states, the visibility of two
 * view groups and three texts. One of those texts is looked up through a SparseArrayCompat. Bits
 * 0x800 and 0x1000 are in every mask, so either one recomputes everything, and package__2 reports
 * whether any bit is still waiting.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.adapter2.ListenerAdapter;
import app.ui.editors.SettingsViewModel;
import app.ads2.ViewUtils2;
import hu.selronia.haylou.hello.R;

public final class SettingsFormBinding3 extends ScheduleBindingBase {
    // View ids mapped to their index in the binding.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Forward listeners are created lazily on the first pass that has a non-null view model. Later
     * passes reuse them and only point their target or settings field at the current view model.
     */
    public ListenerAdapter titleTextListener;
    public ToggleListener2 firstSwitchListener;
    public ToggleListener2 chipsSwitchListener;
    public ToggleListener2 secondSwitchListener;
    public ToggleListener2 fourthSwitchListener;
    public ToggleListener2 thirdSwitchListener;
    public ToggleListener2 fifthSwitchListener;
    /**
     * These are passed as they stand, next to the matching forward listener, to the bind calls in
     * default_. If no value has been set, they go in as null.
     */
    public ToggleListener titleInverseListener;
    public ToggleListener firstSwitchInverseListener;
    public ToggleListener chipsSwitchInverseListener;
    public ToggleListener chipInputInverseListener;
    public ToggleListener detailInputInverseListener;
    public ToggleListener secondSwitchInverseListener;
    public ToggleListener thirdSwitchInverseListener;
    public ToggleListener fourthSwitchInverseListener;
    public ToggleListener fifthSwitchInverseListener;
    /**
     * Bit layout: 0x1 chips flag, 0x2 first, 0x4 chip text, 0x8 second, 0x10 third, 0x20
     * selection, 0x40 detail text, 0x80 fifth, 0x100 title, 0x200 fourth. 0x400 shares the
     * selection mask, and 0x800 and 0x1000 appear in every mask. Every read and write holds this
     * object's monitor.
     */
    public long dirtyFlags;

    static {
        // Fourteen entries map to indices 23 through 36. Four keys use R.id names and ten use raw
        // numeric ids, and both kinds are used the same way as keys.
        sViewsWithIds.put(R.id.appBarLayout, 23);
        sViewsWithIds.put(R.id.collapsing_toolbar, 24);
        sViewsWithIds.put(R.id.collapsing_toolbar_image, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(2131363421, 27);
        sViewsWithIds.put(2131362374, 28);
        sViewsWithIds.put(2131363812, 29);
        sViewsWithIds.put(2131363813, 30);
        sViewsWithIds.put(2131363805, 31);
        sViewsWithIds.put(2131363818, 32);
        sViewsWithIds.put(2131363792, 33);
        sViewsWithIds.put(2131363815, 34);
        sViewsWithIds.put(2131363808, 35);
        sViewsWithIds.put(2131363796, 36);
    }

    /**
     * Hands all 23 views to ScheduleBindingBase unchanged and in the same order. This class keeps
     * none of them itself and reaches them later through inherited fields such as nameInput and
     * enabledSwitch.
     */
    public SettingsFormBinding3(final View view, final CoordinatorLayout root, final TextInputEditText titleInput, final MaterialSwitch firstSwitch, final MaterialTextView firstSwitchLabel, final MaterialSwitch chipsSwitch, final ChipGroup chipGroup, final TextInputEditText chipInput, final TextInputLayout chipInputLayout, final TextInputEditText detailInput, final MaterialButton addChipButton, final AppCompatImageView chipIcon, final TextInputLayout detailInputLayout, final MaterialTextView detailLabel, final MaterialSwitch secondSwitch, final MaterialTextView secondSwitchLabel, final MaterialSwitch thirdSwitch, final TextInputLayout selectionInputLayout, final MaterialTextView selectionLabel, final TextInputEditText selectionInput, final MaterialSwitch fourthSwitch, final MaterialTextView fourthSwitchLabel, final MaterialSwitch fifthSwitch, final MaterialTextView fifthSwitchLabel) {
        super(view, root, titleInput, firstSwitch, firstSwitchLabel, chipsSwitch, chipGroup, chipInput, chipInputLayout, detailInput, addChipButton, chipIcon, detailInputLayout, detailLabel, secondSwitch, secondSwitchLabel, thirdSwitch, selectionInputLayout, selectionLabel, selectionInput, fourthSwitch, fourthSwitchLabel, fifthSwitch, fifthSwitchLabel);
    }

    /**
     * Reached through interface_ case 8. Only fieldId 0 sets bit 0x100 and returns true; any other
     * id leaves the flags alone and returns false.
     */
    public final boolean onChangeTitle(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces every pending bit with 0x1000 alone, rather than OR-ing it in, before calling
     * transient_. Every mask in default_ contains 0x1000, so the next pass rebinds everything. For
     * example, 0x1801 & 0x1000 is nonzero even with bits 0x1 and 0x800 clear.
     */
    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 4096L;
        }
        // Called after the lock is released, so transient_ runs without holding this monitor.
        transient_();
    }

    /**
     * Works in two phases. First it reads each dirty LiveData from the view model into locals;
     * then it writes views under the same masks. A value whose bit is clear keeps a default
     * (false, null or 0) in its local but is never written, because its write block tests that
     * same mask.
     */
    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear in one locked step. A change that arrives after this sets a fresh bit
            // in the field and is handled by the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both fields are read once into locals, so the whole pass works from a single view model
        // and a single lookup table.
        androidx.collection.SparseArrayCompat collection = this.collection;
        SettingsViewModel viewModel = this.viewModel;
        boolean chipsEnabled;
        int chipsVisibility;
        boolean firstEnabled;
        boolean hasChipText;
        int thirdVisibility;
        String title;
        String detailText;
        ToggleListener2 firstSwitchListener;
        ListenerAdapter titleTextListener;
        ToggleListener2 chipsSwitchListener;
        ToggleListener2 thirdSwitchListener;
        ToggleListener2 secondSwitchListener;
        ToggleListener2 fourthSwitchListener;
        String chipText;
        ToggleListener2 fifthSwitchListener;
        String selectionText;
        boolean secondEnabled;
        boolean thirdEnabled;
        boolean fourthEnabled;
        boolean fifthEnabled;
        // Each bit of dirtyFlags marks one observed value that has changed.
        if ((0x1fffL & dirtyFlags) != 0L) {
            // Runs when any of 0x1, 0x800 or 0x1000 is set. The Boolean result picks visibility 0
            // (VISIBLE) for true and 8 (GONE) for false.
            long chipsDirty = dirtyFlags & 0x1801L;
            if (chipsDirty != 0L) {
                androidx.lifecycle.MutableLiveData chipsEnabledData;
                if (viewModel != null) {
                    chipsEnabledData = viewModel.sleepState;
                } else {
                    chipsEnabledData = null;
                }
                // The indices 0 to 9 passed to const_ match the case numbers in interface_, and
                // each case sets this value's bit. A null LiveData is passed too.
                const_(0, chipsEnabledData);
                // LiveData.getValue is null before any value is posted, so an unset LiveData
                // reaches break_ the same way a null view model does: as null.
                chipsEnabled = androidx.databinding.lpt6.break_(chipsEnabledData != null ? (Boolean) chipsEnabledData.getValue() : null);
                if (chipsDirty != 0L) {
                    // These bits lie above 0x1fff and are OR-ed into the local copy only, after
                    // the field was cleared, so they do not carry over to the next pass.
                    dirtyFlags |= chipsEnabled ? 65536L : 32768L;
                }
                if (chipsEnabled) {
                    chipsVisibility = 0;
                } else {
                    chipsVisibility = 8;
                }
            } else {
                // Without a chips change the locals fall back to VISIBLE and false, but the 0x1801
                // write block is then skipped, so these defaults never reach a view.
                chipsVisibility = 0;
                chipsEnabled = false;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                androidx.lifecycle.MutableLiveData firstEnabledData;
                if (viewModel != null) {
                    firstEnabledData = viewModel.brightnessState;
                } else {
                    firstEnabledData = null;
                }
                const_(1, firstEnabledData);
                firstEnabled = androidx.databinding.lpt6.break_(firstEnabledData != null ? (Boolean) firstEnabledData.getValue() : null);
            } else {
                firstEnabled = false;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                androidx.lifecycle.MutableLiveData chipTextData;
                if (viewModel != null) {
                    chipTextData = viewModel.faceState;
                } else {
                    chipTextData = null;
                }
                const_(2, chipTextData);
                if (chipTextData != null) {
                    chipText = (String) chipTextData.getValue();
                } else {
                    chipText = null;
                }
                // Null text counts as present. For example, null gives true, "" gives false and
                // "abc" gives true, and the result only sets saveButton's enabled state.
                hasChipText = !(chipText != null ? chipText.isEmpty() : false);
            } else {
                chipText = null;
                hasChipText = false;
            }
            // Needs 0x800 or 0x1000 and also a non-null view model. With a null view model all
            // seven listener locals stay null and are bound as null in the 0x1800 write block.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                titleTextListener = this.titleTextListener;
                if (titleTextListener == null) {
                    // Created once and cached in the field; later passes only repoint the same
                    // instance. Each listener gets its own constructor number, used as it stands:
                    // 15 here, then 5, 0, 1, 2, 3, 4.
                    titleTextListener = new ListenerAdapter(15);
                    this.titleTextListener = titleTextListener;
                }
                titleTextListener.target = viewModel;
                firstSwitchListener = this.firstSwitchListener;
                if (firstSwitchListener == null) {
                    firstSwitchListener = new ToggleListener2(5);
                    this.firstSwitchListener = firstSwitchListener;
                }
                firstSwitchListener.settings = viewModel;
                chipsSwitchListener = this.chipsSwitchListener;
                if (chipsSwitchListener == null) {
                    chipsSwitchListener = new ToggleListener2(0);
                    this.chipsSwitchListener = chipsSwitchListener;
                }
                chipsSwitchListener.settings = viewModel;
                secondSwitchListener = this.secondSwitchListener;
                if (secondSwitchListener == null) {
                    secondSwitchListener = new ToggleListener2(1);
                    this.secondSwitchListener = secondSwitchListener;
                }
                secondSwitchListener.settings = viewModel;
                fourthSwitchListener = this.fourthSwitchListener;
                if (fourthSwitchListener == null) {
                    fourthSwitchListener = new ToggleListener2(2);
                    this.fourthSwitchListener = fourthSwitchListener;
                }
                fourthSwitchListener.settings = viewModel;
                thirdSwitchListener = this.thirdSwitchListener;
                if (thirdSwitchListener == null) {
                    thirdSwitchListener = new ToggleListener2(3);
                    this.thirdSwitchListener = thirdSwitchListener;
                }
                thirdSwitchListener.settings = viewModel;
                fifthSwitchListener = this.fifthSwitchListener;
                if (fifthSwitchListener == null) {
                    fifthSwitchListener = new ToggleListener2(4);
                    this.fifthSwitchListener = fifthSwitchListener;
                }
                fifthSwitchListener.settings = viewModel;
            } else {
                // Leaving these null means the 0x1800 bind calls receive null forward listeners
                // whenever the view model is null.
                fifthSwitchListener = null;
                fourthSwitchListener = null;
                thirdSwitchListener = null;
                titleTextListener = null;
                firstSwitchListener = null;
                chipsSwitchListener = null;
                secondSwitchListener = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                androidx.lifecycle.MutableLiveData secondEnabledData;
                if (viewModel != null) {
                    secondEnabledData = viewModel.colorState;
                } else {
                    secondEnabledData = null;
                }
                const_(3, secondEnabledData);
                secondEnabled = androidx.databinding.lpt6.break_(secondEnabledData != null ? (Boolean) secondEnabledData.getValue() : null);
            } else {
                secondEnabled = false;
            }
            long thirdDirty = dirtyFlags & 0x1810L;
            // This is nonzero exactly when one of 0x10, 0x800 or 0x1000 is set, because a value
            // masked with 0x1810 can't be negative.
            int thirdDirtyState = thirdDirty < 0L ? -1 : thirdDirty == 0L ? 0 : 1;
            if (thirdDirtyState != 0) {
                androidx.lifecycle.MutableLiveData thirdEnabledData;
                if (viewModel != null) {
                    thirdEnabledData = viewModel.soundState;
                } else {
                    thirdEnabledData = null;
                }
                const_(4, thirdEnabledData);
                thirdEnabled = androidx.databinding.lpt6.break_(thirdEnabledData != null ? (Boolean) thirdEnabledData.getValue() : null);
                // Uses the same VISIBLE/GONE choice as the chips flag. For example, a false
                // soundState gives 8 and hides endLayout.
                thirdVisibility = thirdEnabled ? 0 : 8;
                dirtyFlags = thirdDirtyState != 0 ? dirtyFlags | (thirdEnabled ? 16384L : 8192L) : dirtyFlags;
            } else {
                thirdEnabled = false;
                thirdVisibility = 0;
            }
            // The mask 0x1c20 adds 0x400 to the selection bit 0x20, so a change marked 0x400 also
            // looks up the text again.
            if ((dirtyFlags & 0x1c20L) != 0L) {
                androidx.lifecycle.MutableLiveData selectionData;
                if (viewModel != null) {
                    selectionData = viewModel.themeState;
                } else {
                    selectionData = null;
                }
                const_(5, selectionData);
                Long selection;
                if (selectionData != null) {
                    selection = (Long) selectionData.getValue();
                } else {
                    selection = null;
                }
                // A null Long reads as index 0, and the cast narrows the long to int. For example,
                // 3L looks up key 3, and 4294967298L wraps to key 2. SparseArrayCompat.get returns
                // null for a missing key, so the text is then null, as it is for a null
                // collection.
                int selectionIndex = (int) (selection == null ? 0L : selection.longValue());
                if (collection != null) {
                    selectionText = (String) collection.get(selectionIndex);
                } else {
                    selectionText = null;
                }
            } else {
                selectionText = null;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                androidx.lifecycle.MutableLiveData detailTextData;
                if (viewModel != null) {
                    detailTextData = viewModel.alarmState;
                } else {
                    detailTextData = null;
                }
                const_(6, detailTextData);
                if (detailTextData != null) {
                    detailText = (String) detailTextData.getValue();
                } else {
                    detailText = null;
                }
            } else {
                detailText = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                androidx.lifecycle.MutableLiveData fifthEnabledData;
                if (viewModel != null) {
                    fifthEnabledData = viewModel.fontState;
                } else {
                    fifthEnabledData = null;
                }
                const_(7, fifthEnabledData);
                fifthEnabled = androidx.databinding.lpt6.break_(fifthEnabledData != null ? (Boolean) fifthEnabledData.getValue() : null);
            } else {
                fifthEnabled = false;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                androidx.lifecycle.MutableLiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.languageState;
                } else {
                    titleData = null;
                }
                const_(8, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                androidx.lifecycle.MutableLiveData fourthEnabledData;
                if (viewModel != null) {
                    fourthEnabledData = viewModel.vibrationState;
                } else {
                    fourthEnabledData = null;
                }
                const_(9, fourthEnabledData);
                fourthEnabled = androidx.databinding.lpt6.break_(fourthEnabledData != null ? (Boolean) fourthEnabledData.getValue() : null);
            } else {
                fourthEnabled = false;
            }
        } else {
            // With no relevant bit set, every local takes its default and every write block below
            // is skipped too, since each of their masks lies inside 0x1fff.
            title = null;
            firstSwitchListener = null;
            fifthSwitchListener = null;
            detailText = null;
            chipText = null;
            secondEnabled = false;
            chipsVisibility = 0;
            secondSwitchListener = null;
            chipsEnabled = false;
            firstEnabled = false;
            hasChipText = false;
            chipsSwitchListener = null;
            titleTextListener = null;
            thirdSwitchListener = null;
            fourthSwitchListener = null;
            fifthEnabled = false;
            fourthEnabled = false;
            selectionText = null;
            thirdVisibility = 0;
            thirdEnabled = false;
        }
        // Write phase: each block tests the same mask as the read step for its value. A view is
        // therefore touched only when its input was recomputed, apart from the listener blocks
        // gated on 0x1800 and 0x1000.
        if ((dirtyFlags & 0x1900L) != 0L) {
            ViewUtils2.setTextIfChanged(nameInput, title);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // Forward and inverse listeners for nameInput and all six switches are rebound
            // together, and only on 0x800 or 0x1000. A single value change never reattaches them.
            ViewUtils2.bindTextWatcher(nameInput, titleTextListener, titleInverseListener);
            com.moloco.sdk.internal.publisher.k_2.h(enabledSwitch, firstSwitchListener, firstSwitchInverseListener);
            com.moloco.sdk.internal.publisher.k_2.h(repeatSwitch, chipsSwitchListener, chipsSwitchInverseListener);
            com.moloco.sdk.internal.publisher.k_2.h(alarmSwitch, secondSwitchListener, secondSwitchInverseListener);
            com.moloco.sdk.internal.publisher.k_2.h(vibrateSwitch, thirdSwitchListener, thirdSwitchInverseListener);
            com.moloco.sdk.internal.publisher.k_2.h(soundSwitch, fourthSwitchListener, fourthSwitchInverseListener);
            com.moloco.sdk.internal.publisher.k_2.h(ledSwitch, fifthSwitchListener, fifthSwitchInverseListener);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            // Go by the masks, not by matching names: the first flag drives enabledSwitch through
            // k_2.g and sets titleText's enabled state.
            com.moloco.sdk.internal.publisher.k_2.g(enabledSwitch, firstEnabled);
            titleText.setEnabled(firstEnabled);
        }
        // The chips flag sets the visibility of the chip group, chip input, add button and icon,
        // and the enabled state of the detail field. startLabel only changes its enabled state
        // and keeps its visibility.
        if ((dirtyFlags & 0x1801L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(repeatSwitch, chipsEnabled);
            chipGroup.setVisibility(chipsVisibility);
            noteLayout.setEnabled(chipsEnabled);
            noteLayout.setVisibility(chipsVisibility);
            saveButton.setVisibility(chipsVisibility);
            iconView.setVisibility(chipsVisibility);
            startLayout.setEnabled(chipsEnabled);
            startLayout.setVisibility(chipsVisibility);
            startLabel.setEnabled(chipsEnabled);
        }
        // noteInput's text and saveButton's enabled state both come from chipText and change in
        // the same block.
        if ((dirtyFlags & 0x1804L) != 0L) {
            ViewUtils2.setTextIfChanged(noteInput, chipText);
            saveButton.setEnabled(hasChipText);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Only on 0x1000 do these two text fields get bound, each with a null forward listener
            // and just its inverse listener. nameInput, by contrast, gets both listeners on
            // 0x1800.
            ViewUtils2.bindTextWatcher(noteInput, null, chipInputInverseListener);
            ViewUtils2.bindTextWatcher(valueInput, null, detailInputInverseListener);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            ViewUtils2.setTextIfChanged(valueInput, detailText);
        }
        // The second flag drives alarmSwitch and sets alarmLabel's enabled state.
        if ((dirtyFlags & 0x1808L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(alarmSwitch, secondEnabled);
            alarmLabel.setEnabled(secondEnabled);
        }
        // When the third switch is off, the selection layout is GONE. endLabel changes only
        // its enabled state, and endInput is unaffected here.
        if ((dirtyFlags & 0x1810L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(vibrateSwitch, thirdEnabled);
            endLayout.setEnabled(thirdEnabled);
            endLayout.setVisibility(thirdVisibility);
            endLabel.setEnabled(thirdEnabled);
        }
        // Fires for 0x20, 0x400, 0x800 or 0x1000. A null selectionText, from a missing key or a
        // null collection, is passed on as is.
        if ((dirtyFlags & 0x1c20L) != 0L) {
            ViewUtils2.setTextIfChanged(endInput, selectionText);
        }
        // fourthEnabled, read from vibrationState, drives soundSwitch and soundLabel.
        // thirdEnabled, read from soundState, drives vibrateSwitch and the end fields, so trace
        // the masks when renaming.
        if ((dirtyFlags & 0x1a00L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(soundSwitch, fourthEnabled);
            soundLabel.setEnabled(fourthEnabled);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            com.moloco.sdk.internal.publisher.k_2.g(ledSwitch, fifthEnabled);
            ledLabel.setEnabled(fifthEnabled);
        }
    }

    /**
     * Reached through interface_ case 5; only fieldId 0 sets bit 0x20.
     */
    public final boolean onChangeSelection(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through interface_ case 1; only fieldId 0 sets bit 0x2.
     */
    public final boolean onChangeFirstEnabled(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through interface_ case 6; only fieldId 0 sets bit 0x40.
     */
    public final boolean onChangeDetailText(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a local field index to its bit: cases 0 to 8 call the onChange methods, and case 9 sets
     * 0x200 inline. Each case casts object to MutableLiveData, which throws ClassCastException for
     * any other non-null type. An index outside 0 to 9, or a fieldId other than 0, returns false.
     */
    @Override
    public final boolean interface_(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeChipsEnabled(fieldId);
                }
            case 1:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeFirstEnabled(fieldId);
                }
            case 2:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeChipText(fieldId);
                }
            case 3:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeSecondEnabled(fieldId);
                }
            case 4:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeThirdEnabled(fieldId);
                }
            case 5:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeSelection(fieldId);
                }
            case 6:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeDetailText(fieldId);
                }
            case 7:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeFifthEnabled(fieldId);
                }
            case 8:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeTitle(fieldId);
                }
            case 9:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    // Inlines the same pattern as the onChange methods but returns true after
                    // leaving the lock. A nonzero fieldId breaks out to the final false.
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x200L;
                        }
                        return true;
                    }
                    break;
                }
            default:
                break;
        }
        return false;
    }

    /**
     * Reached through interface_ case 0; only fieldId 0 sets bit 0x1.
     */
    public final boolean onChangeChipsEnabled(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through interface_ case 3; only fieldId 0 sets bit 0x8.
     */
    public final boolean onChangeSecondEnabled(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether any bit is waiting. For example, right after continue_ the field holds
     * 0x1000, so this returns true until default_ takes its snapshot and zeroes the field.
     */
    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reached through interface_ case 2; only fieldId 0 sets bit 0x4.
     */
    public final boolean onChangeChipText(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through interface_ case 7; only fieldId 0 sets bit 0x80.
     */
    public final boolean onChangeFifthEnabled(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through interface_ case 4; only fieldId 0 sets bit 0x10.
     */
    public final boolean onChangeThirdEnabled(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
}
