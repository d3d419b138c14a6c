/*
 * Shows a status card driven by a DeviceCapabilities item and three LiveData values of a
 * SettingsViewModel2. The sleepStart value fills titleView and deviceName fills subtitleView,
 * while deviceName and the item together decide whether the card shows. The DndEntity in sleepEnd
 * controls the title, action button, icon, badge and arrow. Setters, invalidateAll and LiveData
 * callbacks routed through interface_ OR bits into pendingFlags. executeBindings redoes only the
 * parts whose masks those bits hit, recording branch results as higher bits in a local copy.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.device.DeviceCapabilities;
import hu.selronia.tibowa.db.DndEntity;
import app.ui.settings2.SettingsViewModel2;
import app.ads2.ViewUtils2;

public final class StatusCardBinding3 extends androidx.databinding.ViewDataBinding {

    public static final int UNSET_FLAGS = 0;

    public final MaterialButton actionButton;
    public final AppCompatImageView arrowView;
    public final AppCompatImageView badgeView;
    public final MaterialCardView cardView;
    public final AppCompatImageView iconView;
    public DeviceCapabilities item;
    public SettingsViewModel2 state;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    /**
     * Low bits: 1 slot 0 (sleepStart) changed, 2 slot 1 (deviceName) changed, 4 slot 2 (sleepEnd)
     * changed, 8 item set, 16 state set, 32 invalidateAll.
     */
    public long pendingFlags;

    public StatusCardBinding3( View view) {
        this( view, androidx.databinding.ViewDataBinding.volatile_( view, 7, null));
    }

    // The views are looked up before the base constructor runs.
    private StatusCardBinding3( View view, Object[] os) {
        // 3 matches the three slots, 0 to 2, that executeBindings passes to const_ and interface_
        // switches on.
        super( view, 3, null);

        // All bits set here; invalidateAll at the end of this constructor overwrites them with 32.
        this.pendingFlags = -1;
        this.titleView = (MaterialTextView) os[5];
        this.titleView.setTag( null);
        this.actionButton = (MaterialButton) os[6];
        this.actionButton.setTag( null);
        this.cardView = (MaterialCardView) os[0];
        this.cardView.setTag( null);
        this.iconView = (AppCompatImageView) os[2];
        this.iconView.setTag( null);
        this.badgeView = (AppCompatImageView) os[3];
        this.badgeView.setTag( null);
        this.arrowView = (AppCompatImageView) os[4];
        this.arrowView.setTag( null);
        this.subtitleView = (MaterialTextView) os[1];
        this.subtitleView.setTag( null);

        this.setRootTag( view);
        this.invalidateAll();
    }
    

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is inside every mask executeBindings tests, so a full pass rebinds every view.
            this.pendingFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long   flags = 0L;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        DeviceCapabilities item = this.item;
        SettingsViewModel2 state = this.state;
        DndEntity dnd = null;
        String deviceName = null;
        String sleepStartText;
        boolean hasDeviceName;
        MutableLiveData sleepEndData;
        boolean hasDnd;

        // Only the observed values whose bits are dirty are read again.
        if ((flags & 0x3fL) != 0L) {
            if ((flags & 0x31L) != 0L) {
                MutableLiveData sleepStartData;
                if (state != null) {
                    sleepStartData = state.sleepStart;
                } else {
                    sleepStartData = null;
                }
                this.const_( 0, sleepStartData);
                if (sleepStartData != null) {
                    sleepStartText = (String) sleepStartData.getValue();
                } else {
                    sleepStartText = null;
                }
            } else {
                sleepStartText = null;
            }
            // 0x3a is bits 2, 8, 16 and 32; item bit 8 is included because the card visibility
            // derived from the name also reads the item.
            long deviceNameFlags = flags & 0x3aL;
            if (deviceNameFlags != 0L) {
                MutableLiveData deviceNameData;
                if (state != null) {
                    deviceNameData = state.deviceName;
                } else {
                    deviceNameData = null;
                }
                this.const_( 1, deviceNameData);
                if (deviceNameData != null) {
                    deviceName = (String) deviceNameData.getValue();
                } else {
                    deviceName = null;
                }
                hasDeviceName = deviceName != null;
                if (deviceNameFlags != 0L) {
                    // 0x2000000000 marks a non-null name and later allows the isEmpty check. These
                    // high bits live only in the local flags and are never written back to
                    // pendingFlags.
                    flags |= hasDeviceName ? 0x2000000000L : 0x1000000000L;
                }
            } else {
                deviceName = null;
                hasDeviceName = false;
            }
            long sleepEndFlags = flags & 0x3cL;
            if (sleepEndFlags != 0L) {
                if (state != null) {
                    sleepEndData = state.sleepEnd;
                } else {
                    sleepEndData = null;
                }
                this.const_( 2, sleepEndData);
                if (sleepEndData != null) {
                    dnd = (DndEntity) sleepEndData.getValue();
                }
                hasDnd = dnd != null;
                if (sleepEndFlags != 0L) {
                    // Each constant sets several branch bits at once. With a DndEntity, 0x20000
                    // allows reading hasSleepSupport, and bits in mask 0x8800800 allow reading
                    // isEnableBluetooth.
                    flags |= hasDnd ? 142739456L : 71369728L;
                }
            } else {
                sleepEndData = null;
                hasDnd = false;
                dnd = null;
            }
        } else {
            sleepEndData = null;
            dnd = null;
            sleepStartText = null;
            hasDeviceName = false;
            hasDnd = false;
        }

        boolean sleepSupported;
        if ((flags & 0x20000L) != 0L && item != null) {
            sleepSupported = item.hasSleepSupport();
        } else {
            sleepSupported = false;
        }
        boolean deviceNameShown;
        if ((0x2000000000L & flags) != 0L) {
            deviceNameShown = !(deviceName != null ? deviceName.isEmpty() : false);
        } else {
            deviceNameShown = false;
        }
        boolean bluetoothOn;
        // Runs only when the step above found a DndEntity; dnd is fetched again from
        // state.sleepEnd, and the bluetooth flag comes from it.
        if ((flags & 0x8800800L) != 0L) {
            if (state != null) {
                sleepEndData = state.sleepEnd;
            }
            this.const_( 2, sleepEndData);
            if (sleepEndData != null) {
                dnd = (DndEntity) sleepEndData.getValue();
            }
            if (dnd != null) {
                bluetoothOn = dnd.isEnableBluetooth();
            } else {
                bluetoothOn = false;
            }
            if ((flags & 0x800L) != 0L) {
                flags |= bluetoothOn ? 0x8000L : 0x4000L;
            }
            if ((flags & 0x8000000L) != 0L) {
                flags |= bluetoothOn ? 0x800000000L : 0x400000000L;
            }
        } else {
            bluetoothOn = false;
        }

        long titleFlags = flags & 0x3cL;
        boolean iconCondition;
        int titleVisibility;
        if (titleFlags != 0L) {
            // The title and the action button share one visibility. They show only with a
            // DndEntity and an item reporting sleep support; otherwise both are GONE (8).
            boolean titleShown = hasDnd ? sleepSupported : false;
            iconCondition = hasDnd ? bluetoothOn : false;
            if (titleFlags != 0L) {
                flags |= titleShown ? 33554432L : 16777216L;
            }
            if ((flags & 0x3cL) != 0L) {
                flags |= iconCondition ? 2147483648L : 1073741824L;
            }
            titleVisibility = titleShown ? 0 : 8;
        } else {
            titleVisibility = 0;
            iconCondition = false;
        }

        long cardFlags = flags & 0x3aL;
        if (cardFlags != 0L) {
            // The card needs a non-null, non-empty name; an empty string hides it just like null.
            if (!hasDeviceName) {
                deviceNameShown = false;
            }
            if (cardFlags != 0L) {
                flags |= deviceNameShown ? 512L : 256L;
            }
        } else {
            deviceNameShown = false;
        }

        boolean badgeCondition;
        if ((flags & 0x4000L) != 0L) {
            badgeCondition = !(dnd != null ? dnd.isEnableNotification() : false);
        } else {
            badgeCondition = false;
        }
        boolean arrowCondition = (flags & 0x400000000L) != 0L ? !(dnd != null ? dnd.isEnableCall() : false) : false;
        // 0x200 (name shown) or 0x80000000 (icon condition) re-reads sleep support, because the
        // earlier read happens only with a DndEntity. With a null item, sleepSupported stays
        // false.
        if ((flags & 0x80000200L) != 0L && item != null) {
            sleepSupported = item.hasSleepSupport();
        }

        long cardVisibilityFlags = flags & 0x3aL;
        int cardVisibility;
        if (cardVisibilityFlags != 0L) {
            // Example: a name "abc" and an item with sleep support give cardVisibility 0; an empty
            // name or a null item give 8.
            boolean cardShown = deviceNameShown ? sleepSupported : false;
            if (cardVisibilityFlags != 0L) {
                flags |= cardShown ? 8192L : 4096L;
            }
            cardVisibility = cardShown ? 0 : 8;
        } else {
            cardVisibility = 0;
        }

        // badgeCondition ends as bluetooth on OR notifications off; the 0x4000 read above covered
        // the bluetooth-off case.
        if ((flags & 0x800L) != 0L) {
            if (bluetoothOn) {
                badgeCondition = true;
            }
        } else {
            badgeCondition = false;
        }

        long iconFlags = flags & 0x3cL;
        int iconVisibility;
        if (iconFlags != 0L) {
            // The icon shows only when the DndEntity has bluetooth enabled and the item reports
            // sleep support.
            boolean iconShown = iconCondition ? sleepSupported : false;
            if (iconFlags != 0L) {
                flags |= iconShown ? 128L : 64L;
            }
            iconVisibility = iconShown ? 0 : 8;
        } else {
            iconVisibility = 0;
        }

        // Likewise, arrowCondition ends as bluetooth on OR calls off.
        if ((flags & 0x8000000L) != 0L) {
            if (bluetoothOn) {
                arrowCondition = true;
            }
        } else {
            arrowCondition = false;
        }

        long conditionFlags = flags & 0x3cL;
        if (conditionFlags != 0L) {
            // Without a DndEntity neither the badge nor the arrow can show, whatever was computed
            // above.
            if (!hasDnd) {
                badgeCondition = false;
            }
            if (!hasDnd) {
                arrowCondition = false;
            }
            if (conditionFlags != 0L) {
                flags |= badgeCondition ? 524288L : 262144L;
            }
            if ((flags & 0x3cL) != 0L) {
                flags |= arrowCondition ? 536870912L : 268435456L;
            }
        } else {
            arrowCondition = false;
            badgeCondition = false;
        }
        if ((flags & 0x20080000L) != 0L && item != null) {
            sleepSupported = item.hasSleepSupport();
        }

        long badgeFlags = flags & 0x3cL;
        int badgeVisibility;
        int arrowVisibility;
        if (badgeFlags != 0L) {
            // badgeShown must be taken before sleepSupported is reused to hold the arrow result.
            // Example: bluetooth off, notifications on, calls off and sleep supported give badge 8
            // and arrow 0.
            boolean badgeShown = badgeCondition ? sleepSupported : false;
            if (!arrowCondition) {
                sleepSupported = false;
            }
            if (badgeFlags != 0L) {
                flags |= badgeShown ? 8589934592L : 4294967296L;
            }
            if ((flags & 0x3cL) != 0L) {
                flags |= sleepSupported ? 2097152L : 1048576L;
            }
            badgeVisibility = badgeShown ? 0 : 8;
            arrowVisibility = sleepSupported ? 0 : 8;
        } else {
            arrowVisibility = 0;
            badgeVisibility = 0;
        }

        if ((0x31L & flags) != 0L) {
            ViewUtils2.setTextIfChanged(this.titleView, sleepStartText);
        }
        // Mask 0x3c is bits 4, 8, 16 and 32. A new sleepEnd value, item or state, or a full
        // invalidation, redoes all five DND views; a sleepStart or name change alone does not.
        if ((flags & 0x3cL) != 0L) {
            this.titleView.setVisibility(titleVisibility);
            this.actionButton.setVisibility(titleVisibility);
            this.iconView.setVisibility(iconVisibility);
            this.badgeView.setVisibility(badgeVisibility);
            this.arrowView.setVisibility(arrowVisibility);
        }
        if ((flags & 0x3aL) != 0L) {
            this.cardView.setVisibility(cardVisibility);
        }
        // 0x32 leaves out item bit 8, so setItem never rewrites the subtitle text.
        if ((flags & 0x32L) != 0L) {
            ViewUtils2.setTextIfChanged( this.subtitleView, deviceName);
        }
    }
    
    /**
     * Reached for slot 0 through interface_. Field id 0 sets bit 1 and returns true; any other id
     * returns false. No rebind is requested here.
     */
    public final boolean onTitleChanged( int i) {
        if (i == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Bit 8 falls only in the 0x3a and 0x3c masks, so a new item redoes visibility but neither
     * text.
     */
    public final void setItem(DeviceCapabilities deviceCapabilities) {
            this.item = deviceCapabilities;
                synchronized (this) {
                this.pendingFlags |= 8L;
            }
                this.notifyPropertyChanged( 30);
            this.requestRebind();
    }
    
    @Override
    public final boolean interface_( int i, int i2, Object obj) {
            // The cases match the slots given to const_: 0 (sleepStart) sets bit 1, 1 (deviceName)
            // sets bit 2, and 2 (sleepEnd) sets bit 4, each only for field id 0.
            switch (i) {
                case 0: {
                        MutableLiveData data = (MutableLiveData) obj;
                        return onTitleChanged( i2);
                }
                case 1: {
                        MutableLiveData data = (MutableLiveData) obj;
                        return onSubtitleChanged( i2);
                }
                case 2: {
                        MutableLiveData data = (MutableLiveData) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.pendingFlags |= 4L;
                            }
                            return true;
                        }
                        return false;
                }
            default:
                return false;
        }
    }
    
    /**
     * Reached for slot 1 through interface_. Field id 0 sets bit 2, which feeds the subtitle text
     * and the card visibility.
     */
    public final boolean onSubtitleChanged( int i) {
        if (i == 0) {
            synchronized (this) {
                this.pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * True while any bit is set, including the -1 set during construction before invalidateAll
     * runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }
    
    /**
     * Bit 16 lies in every mask, so a new state re-reads all three LiveData values and rebinds
     * every view.
     */
    public final void setState( SettingsViewModel2 sVM) {
            this.state = sVM;
                synchronized (this) {
                this.pendingFlags |= 16L;
            }
                this.notifyPropertyChanged( 24);
            this.requestRebind();
    }
}
