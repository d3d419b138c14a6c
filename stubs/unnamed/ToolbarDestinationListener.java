/* Stand-in for androidx navigation-ui (Maven Central serves no navigation-ui AAR): the piece of it that the main screen wires its toolbar and bottom navigation with. */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.lang.ref.WeakReference;

/** Keeps a toolbar's title and up arrow in step with the current destination. */
public final class ToolbarDestinationListener implements NavController.OnDestinationChangedListener
{
    private final WeakReference<Toolbar> toolbarRef;
    private final jj configuration;

    public ToolbarDestinationListener(Toolbar toolbar, jj configuration)
    {
        this.toolbarRef = new WeakReference<>(toolbar);
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments)
    {
        Toolbar toolbar = toolbarRef.get();
        if (toolbar == null)
        {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        CharSequence label = destination.getLabel();
        if (label != null)
        {
            toolbar.setTitle(label);
        }
        if (configuration.isTopLevelDestination(destination))
        {
            toolbar.setNavigationIcon(null);
        }
        else
        {
            DrawerArrowDrawable arrow = new DrawerArrowDrawable(toolbar.getContext());
            arrow.setProgress(1f);
            toolbar.setNavigationIcon(arrow);
        }
    }
}
