/*
 * Runs one of four steps for the notification settings page, chosen by kind. Kind 0 fills the
 * text-size labels, values and size-to-label map, then posts kind 2, which hands the map to the
 * data binding and marks it changed. Kind 1 turns the monitoring state on, and any other kind
 * scrolls the item list to the selected position. Kinds 0 and 1 check the binding first; kind 2
 * and the default expect it to be set.
 */
package app.notification.filter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NotificationSettingsBinding;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;

public final class LoadOptionsRunnable implements Runnable {
    public final NotificationEditSettingsFragment owner;
    public final int kind;

    public LoadOptionsRunnable(NotificationEditSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public void run() {
        switch (kind) {
            case 0: {
                if (owner.binding != null) {
                    // One slot is reserved for the default, plus one per size from 30 up to
                    // getMaxBodyLength(). A maximum of 40 gives 12 slots holding default, 30 … 40.
                    // getMaxBodyLength() must be at least 29.
                    int count = owner.ownerInfo.getMaxBodyLength() - 28;
                    owner.textSizeLabels = new String[count];
                    owner.textSizeValues = new String[count];

                    owner.textSizeLabels[0] = owner.getString(R.string.text_size_default);
                    // Value "0" pairs with the default label, and key 0 in textSizeMap names it
                    // too; sizes 1 to 29 get no entry at all.
                    owner.textSizeValues[0] = "0";
                    owner.textSizeMap.put(0, owner.getString(R.string.text_size_default));

                    // All the rest are string numbers
                    for (int loop = 1; loop < count; loop++) {
                        // Slot 1 holds 30, slot 2 holds 31 and so on, so label and value are the
                        // same decimal string and the map keys it by the int size.
                        int givenSize = loop + 29;
                        String strSize = String.valueOf(givenSize);
                        owner.textSizeLabels[loop] = strSize;
                        owner.textSizeValues[loop] = strSize;
                        owner.textSizeMap.put(givenSize, owner.textSizeLabels[loop]);
                    }
                    // Only while the binding and the view still exist
                    if (owner.binding != null && owner.isViewActive())
                        AppContext.instance.handler.post(new LoadOptionsRunnable(owner, 2));
                }
                break;
            }
            case 1:
                if (owner.binding != null && owner.isViewActive()) {
                    owner.updateMonitoringState(true);
                }
                break;
            case 2: {
                NotificationSettingsBinding settingsBinding = (NotificationSettingsBinding) owner.binding;
                settingsBinding.itemsB = owner.textSizeMap;
                synchronized (settingsBinding) {
                    // Bit 2 is or-ed in while holding the binding's lock, so it combines with any
                    // other flag update made under that same lock.
                    settingsBinding.dirtyFlags |= 2L;
                }
                settingsBinding.notifyPropertyChanged(9);
                settingsBinding.transient_();
                break;
            }
            default: {
                RecyclerView recyclerView = owner.binding.itemList;
                if (recyclerView != null && owner.animatorHolder != null) {
                    recyclerView.smoothScrollToPosition(owner.animatorHolder.selectedPosition);
                }
                break;
            }
        }
    }
}
