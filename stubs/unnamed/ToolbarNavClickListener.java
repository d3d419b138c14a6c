/* Stand-in for androidx navigation-ui (Maven Central serves no navigation-ui AAR): the piece of it that the main screen wires its toolbar and bottom navigation with. */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;

/** The toolbar's up button: back to the previous destination. */
public final class ToolbarNavClickListener implements View.OnClickListener
{
    private final NavController navController;
    private final jj configuration;

    public ToolbarNavClickListener(NavController navController, jj configuration)
    {
        this.navController = navController;
        this.configuration = configuration;
    }

    @Override
    public void onClick(View view)
    {
        navController.navigateUp();
    }
}
