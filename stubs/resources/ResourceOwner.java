/* Stand-in for a bundled Chartboost internal (machine-made name); called members only. */
package resources;

import android.content.Context;

/** Something with a context to look resources up in. */
public interface ResourceOwner {
    Context getContext();
}
