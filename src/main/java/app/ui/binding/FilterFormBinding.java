/*
 * Binds a notification filter form: username, password and a DeviceCapabilities state are
 * formatted into subtitle and terms texts, two view model LiveData values drive the name field
 * text and a pair of opposite checked cards, and the state's availability and activity choose
 * which controls are visible. Each setter, and each LiveData change reported through interface_,
 * ORs one bit into dirtyFlags; default_ takes and clears those bits under the lock and updates
 * only the views the bits cover. Bit 64 means a full rebind and is part of every mask, so
 * continue_ refreshes everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import app.adapter2.ListenerAdapter;
import app.device.DeviceCapabilities;
import app.ui.settings2.SettingsViewModel;
import hu.selronia.tibowa.R;

public final class FilterFormBinding extends ConnectionSettingsBinding {
    /**
     * Maps layout ids to slots 15 to 21 of the 22-slot array built by volatile_; the constructor
     * reads slots 17 and 21 from it.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bits: 1 weekStart value changed, 2 deviceName value changed, 4 username, 8 uiState, 16
     * password, 64 full rebind; 32 appears only in the masks that read viewModel. Masks such as 92
     * (64|16|8|4) or 98 (64|32|2) pick the inputs a view depends on, and the higher bits are set
     * only in default_'s local copy to record which branch was taken.
     */
    public long dirtyFlags;

    public final MaterialButtonGroup toggleGroup;

    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.notification_filter_switch, 15);
        VIEW_IDS.put(R.id.notification_filter_title_icon, 16);
        VIEW_IDS.put(R.id.notification_filter_btn, 17);
        VIEW_IDS.put(R.id.notification_filter_detail_icon, 18);
        VIEW_IDS.put(R.id.notification_filter_detail_label, 19);
        VIEW_IDS.put(R.id.notification_filter_detail, 20);
        VIEW_IDS.put(R.id.notification_filter_detail_btn, 21);
    }

    /**
     * Built with code 12 and handed to bindTextWatcher on nameInput during a full rebind.
     */
    public final ListenerAdapter clickListener;

    /**
     * Asks volatile_ for 22 slots keyed by VIEW_IDS and passes them to the private constructor,
     * which casts each slot to its view type.
     */
    public FilterFormBinding(View root) {
        this(root, androidx.databinding.lpt6.volatile_(
                root, 22, VIEW_IDS));
    }

    private FilterFormBinding(View root, Object[] bindings) {
        super(root, (MaterialButton) bindings[17],
                (TextInputEditText) bindings[9],
                (MaterialTextView) bindings[10],
                (TextInputLayout) bindings[8],
                (AppCompatCheckedTextView) bindings[2],
                (MaterialCardView) bindings[1],
                (MaterialTextView) bindings[3],
                (MaterialButton) bindings[12],
                (MaterialButton) bindings[7],
                (AppCompatCheckedTextView) bindings[5],
                (MaterialCardView) bindings[4],
                (MaterialTextView) bindings[6],
                (MaterialButton) bindings[13],
                (MaterialButton) bindings[21],
                (MaterialTextView) bindings[14]);

        this.clickListener = new ListenerAdapter(this, 12);
        // continue_ at the end of the constructor overwrites this with 64.
        this.dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        this.toggleGroup = (MaterialButtonGroup) bindings[11];
        this.toggleGroup.setTag(null);
        this.nameInput.setTag(null);
        this.titleView.setTag(null);
        this.inputLayout.setTag(null);
        this.termsCheckedView.setTag(null);
        this.detailCard.setTag(null);
        this.subtitleView.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.optionCheckedView.setTag(null);
        this.optionCard.setTag(null);
        this.optionTitle.setTag(null);
        this.optionButton.setTag(null);
        this.footerView.setTag(null);
        // continue_ comes last, after every view field is assigned, so the full-rebind bit it sets
        // covers views that already exist.
        this.class_(root);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are dropped; nothing is lost because 64 is
            // part of every mask default_ tests.
            this.dirtyFlags = 0x40;
        }
        this.transient_();
    }

    // Recomputes texts, checked states and visibilities for the dirty bits set since the last pass.
    @Override
    public final void default_() {
        long dirtyFlags;
        // Bits are read and cleared in one locked step, so a setter running after this marks a
        // fresh bit for the next pass; the bits ORed below change only the local copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String username = this.username;
        DeviceCapabilities uiState = this.uiState;
        String password = this.password;
        SettingsViewModel viewModel = this.viewModel;
        int goneVisibility = 8;
        boolean hasChecked = true;
        int infoVisibility = 0;
        boolean show;
        int availableVisibility;
        String subtitleText;
        String alternativeSubtitleText;
        String termsText;
        // Runs when username, uiState, password or a full rebind is pending; both subtitle strings
        // are rebuilt even when only one of those inputs changed.
        if ((dirtyFlags & 92) != 0) {
            long availableFlags = dirtyFlags & 72;
            if (availableFlags != 0) {
                if (uiState != null) {
                    // A null uiState counts as unavailable.
                    show = uiState.isAvailable();
                }
                else {
                    show = false;
                }
                if (availableFlags != 0) {
                    // Available sets 0x40000 and 0x10000 so that isActive is read below;
                    // unavailable sets 0x20000 and 0x8000 and skips that read.
                    if (show) {
                        dirtyFlags |= 327936;
                    }
                    else {
                        dirtyFlags |= 163968;
                    }
                }
                if (show) {
                    availableVisibility = 0;
                }
                else {
                    availableVisibility = 8;
                }
            } else {
                availableVisibility = 0;
                show = false;
            }

            // The uiState object itself is a format argument, alongside password and username.
            subtitleText = this.subtitleView.getResources()
                    .getString(R.string.notification_filter_subtitle, password, uiState, username);
            alternativeSubtitleText = this.optionTitle.getResources()
                    .getString(R.string.notification_filter_subtitle_alternative, password, uiState, username);
            // The terms text depends only on password, so it is built only under mask 80 (64|16);
            // otherwise it stays null and is not applied.
            termsText = (dirtyFlags & 80) != 0 ? this.termsCheckedView.getResources()
                    .getString(R.string.notification_filter_terms, password) : null;
        } else {
            alternativeSubtitleText = null;
            termsText = null;
            subtitleText = null;
            availableVisibility = 0;
            show = false;
        }

        String filterText;
        Boolean checkedValue;
        if ((dirtyFlags & 99) != 0) {
            if ((dirtyFlags & 97) != 0) {
                androidx.lifecycle.MutableLiveData textData;
                if (viewModel != null) {
                    textData = viewModel.weekStart;
                } else {
                    textData = null;
                }
                // Passes weekStart to const_ as slot 0, the same index interface_ handles in case
                // 0, even when it is null.
                const_(0, textData);

                if (textData != null) {
                    filterText = (String) textData.getValue();
                } else {
                    filterText = null;
                }
            } else {
                filterText = null;
            }

            long checkedFlags = dirtyFlags & 98;
            if (checkedFlags != 0) {
                androidx.lifecycle.MutableLiveData checkedData;
                if (viewModel != null) {
                    // The auth mode switch: the view model holds it under deviceName.
                    checkedData = viewModel.deviceName;
                } else {
                    checkedData = null;
                }
                // Slot 1 matches case 1 in interface_.
                const_(1, checkedData);

                if (checkedData != null) {
                    checkedValue = (Boolean) checkedData.getValue();
                } else {
                    checkedValue = null;
                }
                // A null value leaves hasChecked false, which later forces both check and enabled
                // to false.
                if (checkedValue == null) {
                    hasChecked = false;
                }
                if (checkedFlags != 0) {
                    // Only a non-null value sets 0x5000, the bits that let check and enabled be
                    // computed from it.
                    if (hasChecked) {
                        dirtyFlags |= 0x5000;
                    }
                    else {
                        dirtyFlags |= 0x2800;
                    }
                }
            } else {
                checkedValue = null;
                hasChecked = false;
            }

        } else {
            checkedValue = null;
            filterText = null;
            hasChecked = false;
        }

        boolean check;
        boolean enabled;
        if ((dirtyFlags & 0x5000) != 0) {
            if (checkedValue != null) {
                check = checkedValue;
            } else {
                check = false;
            }
            if ((dirtyFlags & 0x4000) != 0) {
                // enabled is the inverse of the stored value.
                enabled = !check;
            } else {
                enabled = false;
            }
        } else {
            check = false;
            enabled = false;
        }

        boolean active;
        boolean inactive;
        // Entered only when 0x40000 or 0x10000 was set above, that is, when uiState is available.
        if ((dirtyFlags & 0x50000) != 0) {
            if (uiState != null) {
                active = uiState.isActive();
            } else {
                active = false;
            }
            if ((dirtyFlags & 0x40000) != 0) {
                inactive = !active;
            } else {
                inactive = false;
            }
        } else {
            active = false;
            inactive = false;
        }

        if ((dirtyFlags & 98) != 0) {
            if (!hasChecked) {
                check = false;
            }
            if (!hasChecked) {
                enabled = false;
            }
        } else {
            check = false;
            enabled = false;
        }

        long availableFlags = dirtyFlags & 72;
        int optionVisibility;
        if (availableFlags != 0) {

            // Unavailable forces both flags false. Example: available and active gives option 0
            // and info 8; available and inactive gives option 8 and info 0; unavailable gives 8
            // for both and 8 for every control bound to availableVisibility.
            if (!show) {
                active = false;
            }

            if (!show) {
                inactive = false;
            }

            if (availableFlags != 0) {
                if (active) {
                    dirtyFlags |= 1048576;
                }
                else {
                    dirtyFlags |= 524288;
                }
            }

            if ((dirtyFlags & 72) != 0) {
                if (inactive) {
                    dirtyFlags |= 1024;
                }
                else {
                    dirtyFlags |= 512;
                }
            }

            optionVisibility = active ? 0 : 8;
            infoVisibility = inactive ? 0 : goneVisibility;
        } else {
            optionVisibility = 0;
        }

        // Visibility follows uiState alone: the toggle group, input layout, cancel and option
        // buttons track availability, titleView shows only when inactive, and deleteButton only
        // when active.
        if ((dirtyFlags & 72) != 0) {
            this.toggleGroup.setVisibility(availableVisibility);

            this.titleView.setVisibility(infoVisibility);

            this.inputLayout.setVisibility(availableVisibility);

            this.cancelButton.setVisibility(availableVisibility);

            this.deleteButton.setVisibility(optionVisibility);

            this.optionButton.setVisibility(availableVisibility);

        }

        if ((dirtyFlags & 97) != 0) {

            ViewUtils2.setTextIfChanged(this.nameInput, filterText);
        }

        // Bit 64 is set only by continue_, so the text watcher and the HTML footer are applied
        // once per full rebind, not on each setter call.
        if ((dirtyFlags & 64) != 0) {

            ViewUtils2.bindTextWatcher(this.nameInput, null, clickListener);

            ViewUtils2
                    .setTextIfChanged(this.footerView, android.text.Html.fromHtml(this.footerView.getResources()
                            .getString(R.string.notification_filter_footer), android.text.Html.FROM_HTML_MODE_LEGACY));
        }

        // Example: deviceName holds TRUE, so check is true and enabled false: termsCheckedView and
        // detailCard are checked, optionCheckedView and optionCard unchecked, and the four
        // controls disabled. FALSE flips every one of those; null leaves everything unchecked and
        // disabled.
        if ((dirtyFlags & 98) != 0) {
            this.titleView.setEnabled(enabled);

            this.inputLayout.setEnabled(enabled);
            this.termsCheckedView.setChecked(check);
            this.detailCard.setChecked(check);
            this.deleteButton.setEnabled(enabled);
            this.optionCheckedView.setChecked(enabled);
            this.optionCard.setChecked(enabled);
            this.optionButton.setEnabled(enabled);
        }

        if ((dirtyFlags & 80) != 0) {

            ViewUtils2.setTextIfChanged(this.termsCheckedView, termsText);
        }

        if ((dirtyFlags & 92) != 0) {

            ViewUtils2.setTextIfChanged(this.subtitleView, subtitleText);

            ViewUtils2.setTextIfChanged(this.optionTitle, alternativeSubtitleText);
        }
    }

    /**
     * Each setter stores its value, ORs its own bit under the lock, then calls
     * notifyPropertyChanged and transient_ in that order.
     */
    @Override
    public final void setUsername(String username) {
        this.username = username;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(2);
        this.transient_();
    }

    /**
     * Only field id 0 counts as a change; it marks bit 1, which feeds the weekStart text through
     * mask 97.
     */
    public final boolean onChangeDetails(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean interface_(int viewId, int localFieldId, Object obj) {
        switch (viewId) {
            case 0: {
                // The cast checks the type of the observed object.
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                return onChangeDetails(localFieldId);
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void setPassword(String password) {
        this.password = password;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(18);
        this.transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setUiState(DeviceCapabilities uiState) {
        this.uiState = uiState;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(30);
        this.transient_();
    }
}
