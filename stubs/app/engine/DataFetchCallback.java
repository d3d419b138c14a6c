/* Stand-in for a bundled Glide internal (a decode job, named so in the tree); called members only. */
package app.engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import key.SourceKey;

/** A decode job: hears fetched data or a failure, and runs again for the reason set. */
public abstract class DataFetchCallback implements Runnable {
    public RunReason runReason;
    public EngineJob job;

    public abstract void onFetchReady(SourceKey sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, CacheKey originalKey);

    public abstract void onFetchFailed(CacheKey key, Exception e, DataFetcher fetcher, DataSource dataSource);
}
