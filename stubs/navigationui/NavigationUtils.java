/* Stand-in for androidx navigation-ui (Maven Central serves no navigation-ui AAR): a menu item opens the destination of its id. */
package navigationui;

import android.view.MenuItem;

import androidx.navigation.NavController;

public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static boolean onItemSelected(MenuItem item, NavController navController) {
        return new unnamed.BottomNavItemListener(navController).onNavigationItemSelected(item);
    }
}
