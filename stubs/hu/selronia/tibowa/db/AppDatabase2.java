/* Stand-in for a merged class of bundled SDK internals filed under this name (not in the tree); called members only: the audio processor chain. */
package hu.selronia.tibowa.db;

import processing.FilterHost;

public class AppDatabase2 {
    public final FilterHost[] processors;

    public AppDatabase2(FilterHost[] processors) {
        this.processors = processors;
    }

    /** The install-referrer job's parts as the referrer task reads them: the client, the provider and the context. */
    public Object referrerClient;
    public Object infoProvider;
    public Object context;
}
