/*
 * Supplies the three pages of the notification edit screen to a ViewPager2: settings at position
 * 0, contact filter at 1 and correction at 2. Each page it creates is kept only through a weak
 * reference, so the adapter does not keep a page alive. Each reference points at the most recent
 * instance made for its position.
 */
package app.notification.filter;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.lang.ref.WeakReference;

public final class NotificationEditPagerAdapter extends FragmentStateAdapter {
    public WeakReference firstPageRef;
    public WeakReference secondPageRef;
    public WeakReference thirdPageRef;

    public NotificationEditPagerAdapter(Fragment fragment) {
        super(fragment);
    }
    @Override
    public Fragment createFragment(int position) {
        Fragment page;
        switch (position) {
            case 0:
                firstPageRef = new WeakReference<>(page = new NotificationEditSettingsFragment());
                return page;
            case 1:
                secondPageRef = new WeakReference<>(page = new ContactFilterFragment());
                return page;
            case 2:
                thirdPageRef = new WeakReference<>(page = new NotificationCorrectionFragment());
                return page;
        }
        return null;
    }
    @Override
    public int getItemCount() {
        return 3;
    }
}
