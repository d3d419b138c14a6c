/* Stand-in for androidx navigation-ui (Maven Central serves no navigation-ui AAR): the piece of it that the main screen wires its toolbar and bottom navigation with. */
package unnamed;

import androidx.navigation.NavDestination;

import java.util.HashSet;
import java.util.Set;

/** The app bar configuration: the top-level destinations, which show no up button. */
public final class jj
{
    public final Set<Integer> topLevelDestinations;

    public jj(Set<Integer> topLevelDestinations)
    {
        this.topLevelDestinations = topLevelDestinations;
    }

    public boolean isTopLevelDestination(NavDestination destination)
    {
        for (NavDestination d = destination; d != null; d = d.getParent())
        {
            if (topLevelDestinations.contains(d.getId()))
            {
                return true;
            }
            if (d.getParent() == null || d.getParent().getStartDestinationId() != d.getId())
            {
                break;
            }
        }
        return false;
    }

    /** Builder from the top-level destination ids. */
    public static final class b
    {
        private final Set<Integer> ids = new HashSet<>();

        public b(int... topLevelDestinationIds)
        {
            for (int id : topLevelDestinationIds)
            {
                ids.add(id);
            }
        }

        public jj a()
        {
            return new jj(ids);
        }
    }
}
