/*
 * Bundles a load's cache key, an alternate-key list that is always empty, and the fetcher that
 * produces the data. A null key or fetcher is rejected at construction.
 */
package media.loader;

import app.imageload.Key;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

import util.Checks;

public final class LoadData {
    public final Key sourceKey;
    public final List alternateKeys;
    public final DataFetcher fetcher;

    public LoadData(Key sourceKey, DataFetcher fetcher) {
        // Alternate keys are fixed to the shared immutable empty list, which still passes through
        // the same not-null check as the other arguments.
        List list = Collections.EMPTY_LIST;
        Checks.notNull(sourceKey, "Argument must not be null");
        this.sourceKey = sourceKey;

        Checks.notNull(list, "Argument must not be null");
        this.alternateKeys = list;

        Checks.notNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
