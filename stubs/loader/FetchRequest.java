/* Stand-in for a bundled Glide internal (a load's key and fetcher, named so in the tree); called members only. */
package loader;

import com.bumptech.glide.load.data.com4_2;

import key.SourceKey;

public final class FetchRequest {
    public final SourceKey sourceKey;
    public final com4_2 fetcher;

    public FetchRequest(SourceKey sourceKey, com4_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
