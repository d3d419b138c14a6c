/* Stand-in for a bundled Media3 internal (the default data source, named so in the tree); called members only. */
package app.path;

import android.content.Context;

/** Reads through the upstream source, for the context. */
public final class ConsentController implements PathReader {
    public final Context context;
    public final PathReader upstream;

    public ConsentController(Context context, PathReader upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
