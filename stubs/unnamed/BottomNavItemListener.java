/* Stand-in for androidx navigation-ui (Maven Central serves no navigation-ui AAR): the piece of it that the main screen wires its toolbar and bottom navigation with. */
package unnamed;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** A bottom navigation item opens the destination of its id, on top of the start destination. */
public final class BottomNavItemListener implements BottomNavigationView.OnNavigationItemSelectedListener
{
    private final NavController navController;

    public BottomNavItemListener(NavController navController)
    {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        NavOptions options = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.getGraph().getStartDestinationId(), false, true)
                .build();
        try
        {
            navController.navigate(item.getItemId(), null, options);
            return navController.getCurrentDestination() != null
                    && navController.getCurrentDestination().getId() == item.getItemId();
        }
        catch (IllegalArgumentException e)
        {
            return false;
        }
    }
}
