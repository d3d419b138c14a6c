/*
 * Binds the notification correction settings panel. The switch and three checkboxes take their
 * values from the NotificationGroupEntity in viewModelRef.notification. The dependent controls are
 * enabled only when maybeRead is true, and then follow break_(correction). Four
 * CorrectionCheckListener instances are handed to k_2.h on a full refresh. All state is the
 * dirtyFlags word under the instance lock: interface_ sets bit 0x1 for slot 0 and 0x2 for slot 1,
 * continue_ sets 0x10, and default_ takes and clears the flags, then recomputes only the values
 * whose mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.moloco.sdk.internal.publisher.k_2;

import app.notification.filter.NotificationEditViewModel;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationGroupEntity;

public final class SwitchSettingsBinding extends CorrectionSettingsBinding {
    /**
     * All bits are set until the constructor's continue_ narrows them to 0x10.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.notification_correction_title, 7);
    }

    public SwitchSettingsBinding(View root) {
        // 8 is the array size, one past slot 7, the only slot viewIds names.
        this(root, volatile_(root, 8, viewIds));
    }

    // The views are looked up once and shared between the super call and the body.
    private SwitchSettingsBinding(View root, Object[] bindings) {
        super(root,
                (MaterialSwitch) bindings[1],
                (MaterialCheckBox) bindings[3],
                (MaterialTextView) bindings[5],
                (RecyclerView) bindings[6],
                (MaterialCheckBox) bindings[4],
                (MaterialCheckBox) bindings[2]);
        MaterialTextView titleText = (MaterialTextView) bindings[7];
        final NestedScrollView scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        correctionSwitch.setTag(null);
        correctionContentBox.setTag(null);
        emptyText.setTag(null);
        list.setTag(null);
        correctionRegexBox.setTag(null);
        correctionTitleBox.setTag(null);
        class_(root);
        // Bit 0x10 lies inside every mask in default_ (0x19, 0x16, 0x11 and 0x10), so the first
        // pass sets every view value and listener.
        continue_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        transient_();
    }

    /**
     * Field 0 of slot 0 marks bit 0x1, which reruns the maybeRead computation and the enabled
     * states on the next pass; other field ids report no change.
     */
    public final boolean onObservedLiveDataChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData observable = (MutableLiveData) object;
                return onObservedLiveDataChange(fieldId);
            }

            // Slot 1 is the live data registered through const_ in default_; its change marks 0x2,
            // which only mask 0x16 covers, so only the checked values are rewritten.
            case 1: {
                MutableLiveData observable = (MutableLiveData) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    default : return false;
                }
            }

            default :return false;
        }
    }

    @Override
    public final void default_() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData observedLiveData = this.observedLiveData;
        NotificationEditViewModel viewModel = this.viewModelRef;
        Boolean correction = this.correction;
        boolean maybeRead = false;
        boolean notification = false;
        boolean correction1 = false;
        boolean correctionAll = false;
        boolean correctionTitle = false;
        boolean correctionContent = false;
        boolean correctionRegex = false;
        // Mask 0x19 is 0x10 | 0x8 | 0x1. observedLiveData's value, or null when the field is null,
        // goes through break_ to give maybeRead, which then picks bit 0x40 or 0x20 in the local
        // copy.
        if ((dirtyFlags & 0x19L) != 0) {
            maybeRead = break_(observedLiveData != null ? (Boolean) observedLiveData.getValue() : null);
            if ((dirtyFlags & 0x19L) != 0) {
                if (maybeRead) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Registers viewModel.notification, or null when there is no view model, as slot 1 on each
        // pass in mask 0x16; a null entity leaves all four checked values false.
        if ((dirtyFlags & 0x16L) != 0) {
            {
                final MutableLiveData tmp1 ;
                if ((viewModel != null)) {
                    tmp1 =viewModel.notification;
                }
                else {
                    tmp1 = null;
                }
                const_(1, tmp1);
                NotificationGroupEntity notification1=null;
                if (tmp1 != null) {
                    notification1 = (NotificationGroupEntity) tmp1.getValue();
                }
                notification = (notification1!=null);
                if (notification) {
                    correctionRegex = notification1.isCorrectionRegex();
                    correctionContent = notification1.isCorrectionContent();
                    correctionAll = notification1.isCorrection();
                    correctionTitle = notification1.isCorrectionTitle();
                }
            }
        }
        // correction is read only when maybeRead set 0x40; for example, maybeRead false keeps
        // correction1 false and the five dependent controls disabled, whatever correction holds.
        if ((dirtyFlags & 0x40L) != 0) {
                correction1 = break_(correction);

        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (!maybeRead) {
                    correction1 = false;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // These five follow correction1, while correctionSwitch below follows maybeRead alone,
            // so the switch can be enabled while its dependents are disabled.
            this.correctionContentBox.setEnabled(correction1);
            this.emptyText.setEnabled(correction1);
            this.list.setEnabled(correction1);
            this.correctionRegexBox.setEnabled(correction1);
            this.correctionTitleBox.setEnabled(correction1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Runs on 0x2 from slot 1 or 0x10 from continue_, using the values read from the
            // entity above.
            k_2.g(this.correctionSwitch, correctionAll);
            k_2.g(this.correctionContentBox, correctionContent);
            k_2.g(this.correctionRegexBox, correctionRegex);
            k_2.g(this.correctionTitleBox, correctionTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.correctionSwitch.setEnabled(maybeRead);
        }
        // Only a full refresh passes the listeners on, so a data change alone does not hand them
        // to k_2.h again.
        if ((dirtyFlags & 0x10L) != 0) {
            k_2.h(this.correctionSwitch, null, onRegexClick);
            k_2.h(this.correctionContentBox, null, onContentClick);
            k_2.h(this.correctionRegexBox, null, onTitleClick);
            k_2.h(this.correctionTitleBox, null, onCorrectionClick);
        }
    }

    /**
     * Field initializers run after the super call but before the constructor body's continue_, so
     * these four already exist when default_ first uses them; each gets this binding and an index
     * from 0 to 3.
     */
    public final CorrectionCheckListener onRegexClick = new CorrectionCheckListener(this,0);
    public final CorrectionCheckListener onContentClick = new CorrectionCheckListener(this,1);
    public final CorrectionCheckListener onTitleClick = new CorrectionCheckListener(this,2);
    public final CorrectionCheckListener onCorrectionClick = new CorrectionCheckListener(this,3);
}
