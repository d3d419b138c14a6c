/*
 * Binds a do-not-disturb card, made up of seven day toggle buttons, an icon, a subtitle and three
 * status icons, to a DndEntity and a float progress. setProgress sets bit 1, bit 2 is tested
 * together with bit 4 around every read of settings, and continue_ resets to bit 4; default_
 * clears them under the lock. Bits in mask 6 refresh enabled state and icon visibility, while any
 * bit in mask 7 refreshes the day buttons' alpha, so a progress change alone touches only alpha.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.DndEntity;

public final class ToggleGroupBinding extends SliderBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.dayGroup, 13);
        viewIndexes.put(R.id.days_icon, 14);
        viewIndexes.put(R.id.title_dnd, 15);
    }
    /**
     * Field initializer; the constructor's continue_ replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public ToggleGroupBinding(View view) {
        this(view, bindings(view));
    }

    private ToggleGroupBinding(View view, Object[] bindings) {
        // Slots 0 to 12 and slot 15 go to SliderBinding; slots 13 and 14 have ids in viewIndexes
        // but are not passed on.
        super(view, (AppCompatImageView) bindings[1], (ToggleButton) bindings[6]
                , (ToggleButton) bindings[7], (ToggleButton) bindings[8]
                , (ToggleButton) bindings[9], (ToggleButton) bindings[10]
                , (ToggleButton) bindings[11], (ToggleButton) bindings[12]
                , (MaterialTextView) bindings[15], (MaterialCardView) bindings[0]
                , (MaterialTextView) bindings[2], (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5]);
        this.icon.setTag((Object) null);
        this.dayMon.setTag((Object) null);
        this.dayTue.setTag((Object) null);
        this.dayWed.setTag((Object) null);
        this.dayThu.setTag((Object) null);
        this.dayFri.setTag((Object) null);
        this.daySat.setTag((Object) null);
        this.daySun.setTag((Object) null);
        this.container.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.iconOne.setTag((Object) null);
        this.iconTwo.setTag((Object) null);
        this.iconThree.setTag((Object) null);
        class_(view);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        transient_();
    }

    private static Object[] bindings(View view) {
        // 16 is one more than the highest mapped slot, 15.
        return lpt6.volatile_(view, 16, viewIndexes);
    }

    @Override // app.ui.binding.SliderBinding
    public final void setProgress(float f) {
        // Sets only bit 1, which default_ sees through mask 7 but not mask 6, so the next pass
        // updates the day buttons' alpha without rereading the feature flags.
        this.progress = f;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        transient_();
    }

    @Override // app.ui.binding.SliderBinding
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        float alpha = this.progress;
        DndEntity settings = this.settings;
        int iconTwoVisibility = 0;
        boolean isEnableBluetooth;
        int iconOneVisibility;
        boolean callDisabled;
        boolean notificationDisabled;
        boolean enabled;
        // Mask 7 is any pending bit; mask 6 is settings or a full rebind.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                boolean isEnableCall;
                boolean isEnableNotification;
                // A null settings reads as every feature disabled: bluetooth, call and
                // notification all false.
                if (settings != null) {
                    isEnableBluetooth = settings.isEnableBluetooth();
                    isEnableCall = settings.isEnableCall();
                    isEnableNotification = settings.isEnableNotification();
                } else {
                    isEnableBluetooth = false;
                    isEnableCall = false;
                    isEnableNotification = false;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    // The higher bits ORed into the local copy record which way each condition
                    // went; later tests in this method use only masks 6 and 7.
                    dirtyFlags |= isEnableBluetooth ? 256L : 128L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so iconOne shows only with bluetooth
                // enabled.
                iconOneVisibility = isEnableBluetooth ? 0 : 8;
                callDisabled = !isEnableCall;
                notificationDisabled = !isEnableNotification;
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= callDisabled ? 4096L : 2048L;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= notificationDisabled ? 1024L : 512L;
                }
            } else {
                iconOneVisibility = 0;
                isEnableBluetooth = false;
                callDisabled = false;
                notificationDisabled = false;
            }
            // Reread on every pass, including a progress-only one, because it decides the alpha.
            if (settings != null) {
                enabled = settings.isEnabled();
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= enabled ? 16384L : 8192L;
            }
        } else {
            enabled = false;
            iconOneVisibility = 0;
            isEnableBluetooth = false;
            callDisabled = false;
            notificationDisabled = false;
        }
        int iconThreeVisibility;
        if ((dirtyFlags & 6L) != 0L) {
            // iconThree shows when notifications are disabled or bluetooth is on, and iconTwo when
            // calls are disabled or bluetooth is on. Example: bluetooth off, call on and
            // notification off give iconOne GONE, iconTwo GONE and iconThree VISIBLE.
            boolean showIconThree = notificationDisabled ? true : isEnableBluetooth;
            boolean showIconTwo = callDisabled ? true : isEnableBluetooth;
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= showIconThree ? 64L : 32L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= showIconTwo ? 16L : 8L;
            }
            iconThreeVisibility = showIconThree ? 0 : 8;
            iconTwoVisibility = showIconTwo ? 0 : 8;
        } else {
            iconThreeVisibility = 0;
        }
        long alphaFlags = dirtyFlags & 7L;
        // enabled settings show the day buttons fully opaque, otherwise with the set alpha
        if (alphaFlags != 0L) {
            if (enabled) {
                alpha = 1.0F;
            }
        } else {
            // With no pending bits alpha becomes 0, but the alpha block below is skipped in that
            // case, so this value is never applied.
            alpha = 0.0F;
        }
        // Enabled state and visibility are written only with bit 2 or 4 pending.
        if ((dirtyFlags & 6L) != 0L) {
            icon.setEnabled(enabled);
            subtitle.setEnabled(enabled);
            this.iconOne.setEnabled(enabled);
            this.iconOne.setVisibility(iconOneVisibility);
            this.iconTwo.setEnabled(enabled);
            this.iconTwo.setVisibility(iconTwoVisibility);
            this.iconThree.setEnabled(enabled);
            this.iconThree.setVisibility(iconThreeVisibility);
        }
        if (alphaFlags != 0L && lpt6.l >= 11) {
            // Example: progress 0.4 with settings disabled gives each day button alpha 0.4.
            this.dayMon.setAlpha(alpha);
            this.dayTue.setAlpha(alpha);
            this.dayWed.setAlpha(alpha);
            this.dayThu.setAlpha(alpha);
            this.dayFri.setAlpha(alpha);
            this.daySat.setAlpha(alpha);
            this.daySun.setAlpha(alpha);
        }
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean interface_(int i, int j, Object obj) {
        // No observed fields, so every change notification returns false.
        return false;
    }
}
