/* Stand-in for a bundled library internal (named so in the tree); called members only. */
package ProgressApi;

import android.content.Context;

/** The rounded ad container's helper: it keeps the context it was made for (nothing else of it is called). */
public final class ContentHelper {
    public final Context context;

    public ContentHelper(Context context) {
        this.context = context;
    }
}
