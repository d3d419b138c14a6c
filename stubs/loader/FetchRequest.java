/* Stand-in for a bundled Glide internal (a load's key and fetcher, named so in the tree); called members only. */
package loader;

import com.bumptech.glide.load.data.DataFetcher;

import key.SourceKey;

public final class FetchRequest {
    public final SourceKey sourceKey;
    public final DataFetcher fetcher;

    public FetchRequest(SourceKey sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
