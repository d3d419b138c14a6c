/* Stand-in for a bundled library internal (machine-made package); called members only. */
package registry;

import java.util.ArrayList;
import java.util.List;

/** The entries registered and not yet taken. */
public final class Registry {
    public final List entries = new ArrayList();
}
