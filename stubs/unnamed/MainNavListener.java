/* Stand-in for androidx navigation-ui (Maven Central serves no navigation-ui AAR): the piece of it that the main screen wires its toolbar and bottom navigation with. */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/** Keeps the activity's action bar title and up button in step with the current destination. */
public final class MainNavListener implements NavController.OnDestinationChangedListener
{
    private final AppCompatActivity activity;
    private final jj configuration;

    public MainNavListener(AppCompatActivity activity, jj configuration)
    {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments)
    {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null)
        {
            return;
        }
        CharSequence label = destination.getLabel();
        if (label != null)
        {
            actionBar.setTitle(label);
        }
        actionBar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination));
    }
}
