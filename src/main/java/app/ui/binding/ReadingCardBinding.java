/*
 * Binds a reading card: title and value strings from SettingsViewModel2 LiveData, gated by
 * DeviceCapabilities.isSupported, set the texts and decide which of the card, title, value, detail
 * and action views are shown. Setters, and LiveData change reports through interface_, OR bits
 * into dirtyFlags and call transient_; default_ swaps the bits out under the lock and applies only
 * the views whose masks match. continue_ sets bit 16, which every mask includes, for a full
 * rebind.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import app.device.DeviceCapabilities;
import app.ui.settings2.SettingsViewModel2;

public final class ReadingCardBinding extends androidx.databinding.lpt6 {
    public static final int UNSET;
    public SettingsViewModel2 viewModel;
    public DeviceCapabilities model;
    public final MaterialCardView cardRoot;
    public final MaterialButton actionButton;
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;
    public final MaterialTextView detailView;
    /**
     * Bits: 1 title value changed, 2 value value changed, 4 model, 8 viewModel, 16 full rebind; 31
     * covers them all. Larger bits are added only to default_'s local copy to mark which branch
     * each derived flag took.
     */
    public long dirtyFlags;

    static {
        UNSET = 0;
    }

    public ReadingCardBinding(View root) {
        // volatile_ supplies five slots: 0 cardRoot, 1 detailView, 2 titleView, 3 valueView, 4
        // actionButton.
        this(root, androidx.databinding.lpt6.volatile_(root, 5, null));
    }

    private ReadingCardBinding(View root, Object[] bindings) {
        super(root, 2, null);
        MaterialCardView cardRoot = (MaterialCardView) bindings[0];
        MaterialButton actionButton = (MaterialButton) bindings[4];
        MaterialTextView titleView = (MaterialTextView) bindings[2];
        MaterialTextView valueView = (MaterialTextView) bindings[3];
        MaterialTextView detailView = (MaterialTextView) bindings[1];

        this.cardRoot = cardRoot;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.dirtyFlags = -1L;
        this.cardRoot.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.detailView.setTag(null);
        class_(root);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Assigns 16 outright; since 16 sits in every mask, dropping other pending bits skips
            // no view.
            dirtyFlags = 16L;
        }
        transient_();
    }

    // Recomputes texts and visibilities for the dirty bits set since the last pass.
    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceCapabilities model = this.model;
        SettingsViewModel2 viewModel = this.viewModel;
        long titleFlags = dirtyFlags & 31;
        String valueText = null;
        boolean showAction = true;
        int actionVisibility = 0;
        String titleText;
        boolean hasTitle;
        androidx.lifecycle.MutableLiveData valueData;
        boolean hasValue;
        // The title is read whenever any bit is pending, because every visibility decision below
        // depends on it.
        if (titleFlags != 0) {
            androidx.lifecycle.MutableLiveData titleData;
            if (viewModel != null) {
                titleData = viewModel.title;
            } else {
                titleData = null;
            }
            const_(0, titleData);
            if (titleData != null) {
                titleText = (String) titleData.finally_();
            } else {
                titleText = null;
            }
            hasTitle = titleText != null;
            if (titleFlags != 0) {
                if (hasTitle) {
                    // 65536 means a title exists; 32768 means it is null.
                    dirtyFlags |= 65536;
                }
                else {
                    dirtyFlags |= 32768;
                }
            }

            // The value is read here only when something other than a title change is pending,
            // because mask 30 leaves out bit 1.
            if ((dirtyFlags & 30) != 0) {
                if (viewModel != null) {
                    valueData = viewModel.value;
                } else {
                    valueData = null;
                }
                const_(1, valueData);
                if (valueData != null) {
                    valueText = (String) valueData.finally_();
                }
                hasValue = valueText != null;
                if ((dirtyFlags & 0x28001EL) != 0) {
                    if (hasValue) {
                        dirtyFlags |= 16777216;
                    }
                    else {
                        dirtyFlags |= 8388608;
                    }
                }
            } else {
                hasValue = false;
                valueData = null;
            }
        } else {
            hasTitle = false;
            hasValue = false;
            titleText = null;
            valueData = null;
        }

        boolean titleNotEmpty;
        if ((dirtyFlags & 65536) != 0) {
            // Non-null and non-empty; an empty string counts as no title.
            titleNotEmpty = !(titleText != null ? titleText.isEmpty() : false);
        } else {
            titleNotEmpty = false;
        }

        long textFlags = dirtyFlags & 31;
        if (textFlags != 0) {
            if (!hasTitle) {
                titleNotEmpty = false;
            }
            if (textFlags != 0) {
                if (titleNotEmpty) {
                    // A non-empty title sets 0x400000 and 0x100000; otherwise 0x200000 and 0x80000
                    // are set, and those two make the value get read below even when only bit 1 is
                    // pending.
                    dirtyFlags |= 5242880;
                }
                else {
                    dirtyFlags |= 2621440;
                }
            }
            if ((dirtyFlags & 29) != 0) {
                if (titleNotEmpty) {
                    dirtyFlags |= 67108864;
                }
                else {
                    dirtyFlags |= 33554432;
                }
            }
        } else {
            titleNotEmpty = false;
        }

        boolean supported;
        // isSupported is consulted here only for a non-empty title; a null model counts as
        // unsupported.
        if ((dirtyFlags & 67108864) != 0 && model != null) {
            supported = model.isSupported();
        } else {
            supported = false;
        }

        // Example: only bit 1 is pending and the title is now empty; the mask 30 block was
        // skipped, so the value is read here to decide whether the card still has text.
        if ((dirtyFlags & 2621440) != 0) {
            if (viewModel != null) {
                valueData = viewModel.value;
            }
            const_(1, valueData);
            if (valueData != null) {
                valueText = (String) valueData.finally_();
            }
            hasValue = valueText != null;
            if ((dirtyFlags & 0x28001EL) != 0) {
                if (hasValue) {
                    dirtyFlags |= 16777216;
                }
                else {
                    dirtyFlags |= 8388608;
                }
            }
        }

        long titleVisibilityFlags = dirtyFlags & 29;
        int titleVisibility;
        if (titleVisibilityFlags != 0) {
            boolean showTitle;
            // The title shows only when it is non-empty and the model reports supported.
            if (titleNotEmpty) {
                showTitle = supported;
            } else {
                showTitle = false;
            }
            if (titleVisibilityFlags != 0) {
                dirtyFlags |= showTitle ? 1024 : 512;
            }
            if (!showTitle) {
                titleVisibility = 8;
            }
            else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
        }

        boolean valueNotEmpty;
        if ((dirtyFlags & 16777216) != 0) {
            valueNotEmpty = !(valueText != null ? valueText.isEmpty() : false);
        } else {
            valueNotEmpty = false;
        }

        if ((dirtyFlags & 0x28001EL) != 0) {
            if (!hasValue) {
                valueNotEmpty = false;
            }
            if ((dirtyFlags & 0x8001EL) != 0) {
                dirtyFlags |= valueNotEmpty ? 262144 : 131072;
            }
        } else {
            valueNotEmpty = false;
        }

        long anyTextFlags = dirtyFlags & 31;
        boolean hasText;
        if (anyTextFlags != 0) {
            // The card has text when either the title or the value is non-empty.
            if (titleNotEmpty) {
                hasText = true;
            }
            else {
                hasText = valueNotEmpty;
            }
            if (anyTextFlags != 0) {
                dirtyFlags |= hasText ? 4096 : 2048;
            }
        } else {
            hasText = false;
        }

        // A second isSupported read covers cases where the title check above skipped it, such as a
        // non-empty value with an empty title.
        if ((dirtyFlags & 0x41000L) != 0 && model != null) {
            supported = model.isSupported();
        }

        long cardFlags = dirtyFlags & 31;
        int visibility;
        if (cardFlags != 0) {
            boolean showCard;
            // The card and the detail view show only when there is text and the model is
            // supported; otherwise both get 8.
            if (hasText) {
                showCard = supported;
            } else {
                showCard = false;
            }
            if (cardFlags != 0) {
                dirtyFlags |= showCard ? 16384 : 8192;
            }
            if (!showCard) {
                visibility = 8;
            }
            else {
                visibility = 0;
            }
        } else {
            visibility = 0;
        }

        int valueVisibility;
        if ((dirtyFlags & 0x8001EL) != 0) {
            // From here supported also requires a non-empty value, and this narrowed flag governs
            // both the value view and the action button.
            if (!valueNotEmpty) {
                supported = false;
            }
            if ((dirtyFlags & 30) != 0) {
                dirtyFlags |= supported ? 64 : 32;
            }
            valueVisibility = (dirtyFlags & 30) != 0 && !supported ? 8 : 0;
        } else {
            supported = false;
            valueVisibility = 0;
        }

        long actionFlags = dirtyFlags & 31;
        if (actionFlags != 0) {
            // With a non-empty title the action button stays visible even for an unsupported
            // model; without one it follows the value rule. Example: supported model, title "Hi",
            // null value: card, title and action shown, value gone. Title "", value "72": title
            // gone; card, value and action shown.
            if (!titleNotEmpty) {
                showAction = supported;
            }
            if (actionFlags != 0) {
                dirtyFlags |= showAction ? 256 : 128;
            }
            if (!showAction) {
                actionVisibility = 8;
            }
        }

        if ((dirtyFlags & 31) != 0) {
            this.cardRoot.setVisibility(visibility);

            this.actionButton.setVisibility(actionVisibility);

            this.detailView.setVisibility(visibility);

        }

        // Title text is applied for bits 1, 8 or 16, and value text for bits 2, 8 or 16; a model
        // change alone touches only visibilities.
        if ((dirtyFlags & 25) != 0) {

            ViewUtils2.setTextIfChanged(this.titleView, titleText);
        }

        if ((dirtyFlags & 29) != 0) {
            this.titleView.setVisibility(titleVisibility);

        }

        if ((dirtyFlags & 26) != 0) {

            ViewUtils2.setTextIfChanged(this.valueView, valueText);
        }

        if ((dirtyFlags & 30) != 0) {
            this.valueView.setVisibility(valueVisibility);

        }
    }

    public final boolean onChangeViewModelTitle(int i) {
        // Only field id 0 counts; it marks bit 1 and returns true.
        if (i == 0) {
            synchronized (
                    this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                // The cast checks the type of the observed object.
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelTitle(
                        fieldId);
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (
                            this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public final void setViewModel(SettingsViewModel2
            viewModel) {
        // Stores first, then ORs bit 8 under the lock, then calls notifyPropertyChanged and
        // transient_.
        this.viewModel = viewModel;
        synchronized (
                this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (
                this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setModel(DeviceCapabilities
            model) {
        // A model change sets bit 4, which reaches every visibility decision through masks 29, 30
        // and 31.
        this.model = model;
        synchronized (
                this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        transient_();
    }
}
