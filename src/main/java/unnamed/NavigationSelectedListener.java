package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsFragment;

/**
 * The device settings screen's bottom navigation: each item shows its page (connection,
 * settings, profile, in the pager's order) without the swipe animation.
 */
public final class NavigationSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final DeviceSettingsFragment fragment;

    public NavigationSelectedListener(DeviceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (fragment.binding == null) {
            return false;
        }
        int itemId = item.getItemId();
        if (itemId == R.id.navigationHome) {
            fragment.binding.viewPager.setCurrentItem(0, false);
        } else if (itemId == R.id.navigationSetting) {
            fragment.binding.viewPager.setCurrentItem(1, false);
        } else if (itemId == R.id.navigationProfile) {
            fragment.binding.viewPager.setCurrentItem(2, false);
        } else {
            return false;
        }
        return true;
    }
}
