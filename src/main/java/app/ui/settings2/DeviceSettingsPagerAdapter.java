/*
 * Supplies the pages of the device settings pager: connection, general, profile and sync, plus the
 * shortcut menu page when the device from the device manager lists shortcuts. A weak reference to
 * each page lets other code reach a live page without keeping it alive. The constructor picks up
 * pages that the owning fragment's child fragment manager already holds. The page factory then
 * replaces the matching reference each time it builds a page.
 */
package app.ui.settings2;

import androidx.fragment.app.Fragment;

import app.device.ByteArrayUtils;
import app.device.DeviceCapabilities;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DeviceSettingsPagerAdapter extends b0.com3_2 {
    /**
     * The device is read once, at construction, but getItemCount asks it for shortcuts on every
     * call.
     */
    public final DeviceCapabilities cardList = ByteArrayUtils.NUL_SEQUENCE.deviceManager.getDevice();
    public WeakReference firstPageRef;
    public WeakReference secondPageRef;
    public WeakReference thirdPageRef;
    public WeakReference fourthPageRef;
    public WeakReference fifthPageRef;

    public DeviceSettingsPagerAdapter(DeviceSettingsFragment fragment) {
        super(fragment);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        // Child fragments of other types are ignored, and if two of one type exist, the later one
        // in the list wins.
        for (Fragment childFragment : fragments) {
            if (childFragment instanceof ConnectionSettingsFragment) {
                this.firstPageRef = new WeakReference(childFragment);
            } else if (childFragment instanceof GeneralSettingsFragment) {
                this.secondPageRef = new WeakReference(childFragment);
            } else if (childFragment instanceof ProfileSettingsFragment) {
                this.thirdPageRef = new WeakReference(childFragment);
            } else if (childFragment instanceof SyncSettingsFragment) {
                this.fourthPageRef = new WeakReference(childFragment);
            } else if (childFragment instanceof ShortcutMenuFragment) {
                this.fifthPageRef = new WeakReference(childFragment);
            }
        }
    }

    @Override
    public Fragment extends_(int position) {
        // Each call builds a fresh page and overwrites the matching reference, so the reference
        // follows the most recent page. Positions outside 0 to 4 give null.
        switch (position) {
            case 0:
                this.firstPageRef = new WeakReference(new ConnectionSettingsFragment());
                return (Fragment) this.firstPageRef.get();
            case 1:
                this.secondPageRef = new WeakReference(new GeneralSettingsFragment());
                return (Fragment) this.secondPageRef.get();
            case 2:
                this.thirdPageRef = new WeakReference(new ProfileSettingsFragment());
                return (Fragment) this.thirdPageRef.get();
            case 3:
                this.fourthPageRef = new WeakReference(new SyncSettingsFragment());
                return (Fragment) this.fourthPageRef.get();
            case 4:
                this.fifthPageRef = new WeakReference(new ShortcutMenuFragment());
                return (Fragment) this.fifthPageRef.get();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // Five pages when the device lists shortcuts, otherwise four, which leaves position 4 (the
        // shortcut menu) unreachable.
        return this.cardList.getShortcuts() == null ? 4 : 5;
    }
}
