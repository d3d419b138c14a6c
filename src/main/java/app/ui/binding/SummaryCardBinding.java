/*
 * Shows or hides a summary card and fills its title and value from two LiveData values of a
 * SettingsViewModel2, gated by a DeviceCapabilities summary. setSummary and setItem store their
 * argument, set a dirty bit, call notifyPropertyChanged and call transient_. interface_ sets a bit
 * when either observed LiveData reports, and default_ turns the pending bits into text and
 * visibility updates. The lpt6 constructor is given 2, matching the two indices default_ passes to
 * const_ and interface_ handles: 0 for weight and 1 for sleepData.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.lpt6;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import app.device.DeviceCapabilities;
import app.ui.settings2.SettingsViewModel2;

public final class SummaryCardBinding extends lpt6 {

    @Nullable
    public final MaterialTextView titleView;
    @Nullable
    public final MaterialButton actionButton;
    @NonNull
    public final MaterialCardView cardView;
    @Nullable
    public final MaterialTextView valueView;

    @Nullable
    public SettingsViewModel2 item;
    @Nullable
    public DeviceCapabilities summary;

    /**
     * Bits 1 and 2 come from the weight and sleepData LiveData, 4 from setSummary, 8 from setItem
     * and 16 from continue_. The -1 set at construction marks everything pending.
     */
    public long dirtyFlags;

    public SummaryCardBinding(@NonNull View root) {
        this(root, lpt6.volatile_(root, 4, null));
    }

    /**
     * volatile_ is asked for 4 slots and no id map; slots 0 to 3 are cast to the card, value,
     * title and button.
     */
    private SummaryCardBinding(View root, Object[] visible) {
        super(root, 2, null);
        this.titleView = (MaterialTextView) visible[2];
        this.actionButton = (MaterialButton) visible[3];
        this.cardView = (MaterialCardView) visible[0];
        this.valueView = (MaterialTextView) visible[1];
        dirtyFlags = -1L;

        titleView.setTag(null);
        actionButton.setTag(null);
        cardView.setTag(null);
        valueView.setTag(null);

        class_(root);
        continue_();
    }

    public static final int DEFAULT_ID = 0;

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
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
     * Id 0 is routed through onLiveDataChanged and id 1 is handled inline. Both accept only
     * fieldId 0; any other pair returns false without touching the flags.
     */
    @Override
    public final boolean interface_(int id, int fieldId, Object observable) {
        switch (id) {
            case 0:
                return onLiveDataChanged(fieldId);
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onLiveDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void default_() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        DeviceCapabilities deviceCapabilities = summary;
        SettingsViewModel2 settingsViewModel = item;

        // the higher flag bits record which branch each binding expression took
        long partial = flags & 30L;
        // partial collects bits 2, 4, 8 and 16, every input that affects visibility. A title-only
        // change (bit 1) leaves it 0 and skips the visibility work.
        int cardVisibility = 0;
        boolean hasData;
        if (partial != 0L) {
            // A null summary counts as zero, so the card is treated as having no data.
            int count = (deviceCapabilities != null) ? deviceCapabilities.getCount() : 0;
            hasData = count > 0;
            if (partial != 0L) {
                flags |= hasData ? 1024L : 512L;
            }
        } else {
            hasData = false;
        }

        String value = null;
        boolean hasText;
        String title;
        // The title is refreshed when bit 1, 8 or 16 is set (mask 25), and the value is read when
        // bit 2, 4, 8 or 16 is set (mask 30). const_ is called with each LiveData even when it is
        // null.
        if ((flags & 31L) != 0L) {
            if ((flags & 25L) != 0L) {
                androidx.lifecycle.MutableLiveData weight = null;
                if (settingsViewModel != null) {
                    weight = settingsViewModel.weight;
                }
                const_(0, weight);
                if (weight != null) {
                    title = (String) weight.finally_();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            if ((flags & 30L) != 0L) {
                androidx.lifecycle.MutableLiveData sleep = null;
                if (settingsViewModel != null) {
                    sleep = settingsViewModel.sleepData;
                }
                const_(1, sleep);
                if (sleep != null) {
                    value = (String) sleep.finally_();
                }
                hasText = value != null;
                if (partial != 0L) {
                    flags |= hasText ? 16384L : 8192L;
                }
            } else {
                value = null;
                hasText = false;
            }
        } else {
            hasText = false;
            value = null;
            title = null;
        }

        boolean showText;
        if (partial != 0L) {
            showText = hasData ? hasText : false;
            if (partial != 0L) {
                flags |= showText ? 64L : 32L;
            }
        } else {
            showText = false;
        }

        boolean textEmpty;
        boolean showContainer;
        // Bit 16384 is set only when the value text is non-null, so showContainer is true here
        // only for non-empty text.
        if ((flags & 16384L) != 0L) {
            textEmpty = value != null ? value.isEmpty() : false;
            showContainer = !textEmpty;
        } else {
            textEmpty = false;
            showContainer = false;
        }

        boolean showEnabled;
        if (partial != 0L) {
            showEnabled = hasText ? showContainer : false;
            if (partial != 0L) {
                flags |= showEnabled ? 256L : 128L;
            }
        } else {
            showEnabled = false;
        }

        boolean enabledState;
        if ((flags & 256L) != 0L && deviceCapabilities != null) {
            enabledState = deviceCapabilities.isEnabled();
        } else {
            enabledState = false;
        }

        if ((flags & 64L) != 0L) {
            showContainer = !(value != null ? value.isEmpty() : textEmpty);
        }

        // visibility, used for the title, button and value views, is 0 (View.VISIBLE) only when
        // the text is non-null and non-empty and isEnabled() returns true. Otherwise it is 8
        // (View.GONE).
        int visibility;
        if (partial != 0L) {
            if (!showText) {
                showContainer = false;
            }
            boolean containerVisible = showEnabled ? enabledState : false;
            if (partial != 0L) {
                flags |= showContainer ? 262144L : 131072L;
            }
            if (partial != 0L) {
                flags |= containerVisible ? 65536L : 32768L;
            }
            visibility = containerVisible ? 0 : 8;
        } else {
            visibility = 0;
            showContainer = false;
        }

        if ((flags & 262144L) != 0L && deviceCapabilities != null) {
            enabledState = deviceCapabilities.isEnabled();
        }

        // The card itself also requires count > 0: with count 0, showContainer was forced false,
        // so enabledState becomes false and cardVisibility is 8. Example: count 3, value "7h" and
        // isEnabled true give 0 for every view. Count 0 with the same text leaves the inner views
        // at 0 but hides the card.
        if (partial != 0L) {
            if (!showContainer) {
                enabledState = false;
            }
            if (partial != 0L) {
                flags |= enabledState ? 4096L : 2048L;
            }
            if (!enabledState) {
                cardVisibility = 8;
            }
        }

        if ((flags & 25L) != 0L) {
            ViewUtils2.setTextIfChanged(titleView, title);
        }

        if ((flags & 30L) != 0L) {
            titleView.setVisibility(visibility);
            actionButton.setVisibility(visibility);
            cardView.setVisibility(cardVisibility);
            valueView.setVisibility(visibility);
        }

        if ((flags & 26L) != 0L) {
            ViewUtils2.setTextIfChanged(valueView, value);
        }
    }

    /**
     * Bit 4 falls only within mask 30, so the visibilities are recomputed on the next default_
     * while the title (mask 25) and value text (mask 26) are not rewritten.
     */
    public final void setSummary(@Nullable DeviceCapabilities summary) {
        this.summary = summary;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(30);
        transient_();
    }

    /**
     * Bit 8 is in every mask default_ uses (25, 26 and 30), so a new item rebinds the title, the
     * value and all visibilities.
     */
    public final void setItem(@Nullable SettingsViewModel2 item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        transient_();
    }
}
