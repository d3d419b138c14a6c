/* Stand-in for a bundled Glide internal (a source generator, named so in the tree); called members only. */
package app.engine;

import loader.FetchRequest;

/** The fetch in progress, the job that hears it, the key asked for, and data kept to be cached. */
public final class SourceGenerator {
    public final Helper helper;
    public final DataFetchCallback callback;
    public FetchRequest activeRequest;
    public CacheKey originalKey;
    public Object pendingData;

    public SourceGenerator(Helper helper, DataFetchCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    /** The load's settings: its cache strategy. */
    public static final class Helper {
        public final SleepHistoryFragment cacheStrategy;

        public Helper(SleepHistoryFragment cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
        }
    }
}
