package app.notification.filter;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.lang.ref.WeakReference;

/**
 * Pager with three pages: settings, contact filter and correction, in that order.
 */
public final class NotificationEditPagerAdapter extends FragmentStateAdapter {
    public WeakReference firstPageRef;
    public WeakReference secondPageRef;
    public WeakReference thirdPageRef;

    public NotificationEditPagerAdapter(Fragment fragment) {
        super(fragment);
    }
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                // Each call builds a new page fragment. The weak reference lets the adapter reach
                // the page without keeping it alive.
                firstPageRef = new WeakReference<>(new NotificationEditSettingsFragment());
                return (Fragment) firstPageRef.get();
            case 1:
                secondPageRef = new WeakReference<>(new ContactFilterFragment());
                return (Fragment) secondPageRef.get();
            case 2:
                thirdPageRef = new WeakReference<>(new NotificationCorrectionFragment());
                return (Fragment) thirdPageRef.get();
        }
        // Positions outside 0 to 2 give null.
        return null;
    }
    @Override
    public int getItemCount() {
        return 3;
    }
}
