/* Stand-in for androidx navigation-ui (Maven Central serves no navigation-ui AAR): the piece of it that the main screen wires its toolbar and bottom navigation with. */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/** Checks the bottom navigation item of the current destination (or of the graph it is in). */
public final class BottomNavDestinationListener implements NavController.OnDestinationChangedListener
{
    private final WeakReference<BottomNavigationView> viewRef;
    private final NavController navController;

    public BottomNavDestinationListener(WeakReference<BottomNavigationView> viewRef, NavController navController)
    {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments)
    {
        BottomNavigationView view = viewRef.get();
        if (view == null)
        {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++)
        {
            MenuItem item = menu.getItem(i);
            for (NavDestination d = destination; d != null; d = d.getParent())
            {
                if (d.getId() == item.getItemId())
                {
                    item.setChecked(true);
                    return;
                }
            }
        }
    }
}
