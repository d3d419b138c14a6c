/* Stand-in for a bundled Media3 internal (the default data source, named so in the tree); called members only. */
package datasource;

import android.content.Context;

/** Reads through the upstream source, for the context. */
public final class ContextSource implements Source {
    public final Context context;
    public final Source upstream;

    public ContextSource(Context context, Source upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
