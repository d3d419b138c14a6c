/*
 * Navigation-bar listener that turns a selected menu item into a pager page for the fragment that
 * owns it. Mode 0 treats the owner as a DeviceSettingsFragment and maps five item ids to pages 0
 * to 4. Any other mode treats the owner as a NotificationEditFragment and maps three items to
 * pages 0 to 2. Pages change without smooth scrolling, and nothing happens while the owner's
 * binding is null.
 */
package app.ui.settings2;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import androidx.fragment.app.Fragment;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsFragment;
import hu.selronia.tibowa.ui.notifications.NotificationEditFragment;

public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener {
    public final Fragment owner;
    public final int mode;

    public NavigationItemListener(Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if a mode 0 listener is given any other
                // fragment type; the same holds for NotificationEditFragment in other modes.
                DeviceSettingsFragment settingsFragment = (DeviceSettingsFragment) this.owner;
                if ((settingsFragment).binding != null) {
                    int itemId = item.getItemId();
                    // Each id maps to one fixed page index; an id not listed leaves the current
                    // page unchanged.
                    if (itemId == 2131361877) {
                        settingsFragment.binding.viewPager.setCurrentItem(0,  false);
                    } else if (itemId == 2131361950) {
                        settingsFragment.binding.viewPager.setCurrentItem(1,  false);
                    } else if (itemId == 2131361941) {
                        settingsFragment.binding.viewPager.setCurrentItem(2,  false);
                    } else if (itemId == 2131361953) {
                        settingsFragment.binding.viewPager.setCurrentItem(3,  false);
                    } else if (itemId == 2131361893) {
                        settingsFragment.binding.viewPager.setCurrentItem(4,  false);
                    }
                }
                break;
            default:
                NotificationEditFragment editFragment = (NotificationEditFragment) this.owner;
                if ((editFragment).binding != null) {
                    int itemId = item.getItemId();
                    if (itemId == R.id.notification_edit_setting) {
                        editFragment.binding.viewPager.setCurrentItem(0,  false);
                    } else if (itemId == R.id.notification_edit_filter) {
                        editFragment.binding.viewPager.setCurrentItem(1,  false);
                    } else if (itemId == R.id.notification_edit_correction) {
                        editFragment.binding.viewPager.setCurrentItem(2,  false);
                    }
                }
                break;
        }
        // Returning true even for unmatched ids or a missing binding lets the bar show the item as
        // selected.
        return true;
    }
}
