package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The device settings screen's bottom navigation: choosing the page already shown does nothing. */
public final class NavigationReselectedListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final NavigationReselectedListener instance = new NavigationReselectedListener();

    private NavigationReselectedListener() {
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
    }
}
