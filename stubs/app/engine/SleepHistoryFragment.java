/* Stand-in for a bundled Glide internal (a disk cache strategy, named so in the tree); called members only. */
package app.engine;

import com.bumptech.glide.load.DataSource;

public abstract class SleepHistoryFragment {
    /** Whether data from the source is written to the cache. */
    public abstract boolean isCacheable(DataSource dataSource);
}
