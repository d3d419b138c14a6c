/* Stand-in for androidx navigation-ui (Maven Central serves no navigation-ui AAR): a menu item opens the destination of its id; the up button goes back. */
package navigationui;

import android.view.MenuItem;

import androidx.navigation.NavController;

public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static boolean onItemSelected(MenuItem item, NavController navController) {
        return new unnamed.BottomNavItemListener(navController).onNavigationItemSelected(item);
    }

    /** The up button: back to the previous destination (top-level destinations show none, see unnamed.jj). */
    public static boolean navigateUp(NavController navController, unnamed.jj configuration) {
        return navController.navigateUp();
    }
}
