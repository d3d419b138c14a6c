/*
 * Binds SettingsViewModel2's age and height LiveData and a DeviceCapabilities detail into a card
 * with two text views and a button. Bits in dirtyFlags mean: 0x1 age changed, 0x2 height changed,
 * 0x4 detail set, 0x8 view model set, and 0x10 full refresh from continue_. default_ writes age as
 * the title and height as the subtitle. It makes all four views GONE unless height is non-null and
 * non-empty and detail reports connected. const_ receives 0 for age and 1 for height, the same
 * local ids interface_ turns into bits 0x1 and 0x2.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import app.device.DeviceCapabilities;
import app.ui.settings2.SettingsViewModel2;

public final class StatusCardBinding extends androidx.databinding.lpt6 {

    public static final int tagIndex;

    public SettingsViewModel2 viewModel;
    public DeviceCapabilities detail;

    public final MaterialTextView titleView;
    public final MaterialButton actionButton;
    public final MaterialCardView card;
    public final MaterialTextView subtitleView;

    /**
     * Set to -1 in the constructor, then replaced by 0x10 when continue_ runs there.
     */
    public long dirtyFlags;

    static {
        tagIndex = 0;
    }

    public StatusCardBinding(View view) {
        // Collects 4 view slots with no id map; slots 0 to 3 become the card, subtitle, title and
        // button.
        this(view, androidx.databinding.lpt6.volatile_(view, 4, null));
    }

    // The views are looked up once before the fields are assigned.
    private StatusCardBinding(View view, Object[] bindings) {
        super(view, 2, null);
        this.titleView = (MaterialTextView) bindings[2];
        this.actionButton = (MaterialButton) bindings[3];
        this.card = (MaterialCardView) bindings[0];
        this.subtitleView = (MaterialTextView) bindings[1];
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.card.setTag(null);
        this.subtitleView.setTag(null);
        class_(view);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // 0x10 lies inside every mask default_ tests (0x1f, 0x19, 0x1e and 0x1a), so all views
            // are refreshed.
            dirtyFlags = 0x10L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceCapabilities detail = this.detail;
        SettingsViewModel2 viewModel = this.viewModel;
        String viewModelHeightGet = null;
        int visibility = 0;
        String viewModelAgeGet;
        boolean viewModelHeightNotNull;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is age, view model and full refresh. After only setDetail the mask is 0x4, so
            // the title text is left alone while visibility is still recomputed under 0x1e.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelAge;
                if (viewModel != null) {
                    viewModelAge = viewModel.age;
                } else {
                    viewModelAge = null;
                }
                const_(0, viewModelAge);
                if (viewModelAge != null) {
                    viewModelAgeGet = (String) viewModelAge.getValue();
                } else {
                    viewModelAgeGet = null;
                }
            } else {
                viewModelAgeGet = null;
            }
            long heightFlags = dirtyFlags & 0x1eL;
            // 0x1e is height, detail, view model and full refresh: every input the visibility rule
            // reads.
            if (heightFlags != 0) {
                androidx.lifecycle.MutableLiveData viewModelHeight;
                if (viewModel != null) {
                    viewModelHeight = viewModel.height;
                } else {
                    viewModelHeight = null;
                }
                const_(1, viewModelHeight);
                if (viewModelHeight != null) {
                    viewModelHeightGet = (String) viewModelHeight.getValue();
                }
                viewModelHeightNotNull = viewModelHeightGet != null;
                if (heightFlags != 0) {
                    // 0x400 marks a non-null height, and only then is its emptiness checked below.
                    if (viewModelHeightNotNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                viewModelHeightNotNull = false;
            }
        } else {
            viewModelHeightNotNull = false;
            viewModelAgeGet = null;
        }
        boolean heightNotEmpty;
        if ((dirtyFlags & 0x400L) != 0) {
            // True only for a non-null, non-empty height string; an empty string yields false.
            heightNotEmpty = !(viewModelHeightGet != null ? viewModelHeightGet.isEmpty() : false);
        } else {
            heightNotEmpty = false;
        }
        long heightFlags = dirtyFlags & 0x1eL;
        if (heightFlags != 0) {
            if (!viewModelHeightNotNull) {
                heightNotEmpty = false;
            }
            if (heightFlags != 0) {
                if (heightNotEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            heightNotEmpty = false;
        }
        boolean detailIsConnected;
        // isConnected is asked only when the height is present (0x40) and detail is non-null;
        // otherwise it counts as not connected.
        if ((dirtyFlags & 0x40L) != 0 && detail != null) {
            detailIsConnected = detail.isConnected();
        } else {
            detailIsConnected = false;
        }
        long visibilityFlags = dirtyFlags & 0x1eL;
        // For example, height "170" with a connected detail keeps visibility 0 (VISIBLE), while an
        // empty height or a disconnected detail gives View.GONE.
        if (visibilityFlags != 0) {
            if (!heightNotEmpty) {
                detailIsConnected = false;
            }
            if (visibilityFlags != 0) {
                dirtyFlags |= detailIsConnected ? 256L : 128L;
            }
            if (!detailIsConnected) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewUtils2.setTextIfChanged(this.titleView, viewModelAgeGet);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // One visibility value covers all four views, including the card itself.
            this.titleView.setVisibility(visibility);
            this.actionButton.setVisibility(visibility);
            this.card.setVisibility(visibility);
            this.subtitleView.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // 0x1a is height, view model and full refresh; the subtitle is rewritten with the
            // height text on those bits.
            ViewUtils2.setTextIfChanged(this.subtitleView, viewModelHeightGet);
        }
    }

    /**
     * Only field id 0 marks the age bit and returns true; any other id reports no change.
     */
    public final boolean onChangeAge(int fieldId) {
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
        // Local field 0 is age and goes to onChangeAge. Local field 1 is height and sets 0x2 only
        // for field id 0. Every other combination returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.MutableLiveData height = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                        return true;
                    }
                }
            }
            return false;
        }
        androidx.lifecycle.MutableLiveData age = (androidx.lifecycle.MutableLiveData) object;
        return onChangeAge(fieldId);
    }

    /**
     * Assigns the field before setting 0x8, then reports property 24 and calls transient_().
     */
    public final void setViewModel(SettingsViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * detail is not passed to const_, so a change in its connection state is read only when a pass
     * covers 0x1e. This setter sets 0x4 and reports property 30.
     */
    public final void setDetail(DeviceCapabilities detail) {
        this.detail = detail;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        transient_();
    }
}
