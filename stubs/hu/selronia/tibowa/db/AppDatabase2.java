/* Stand-in for a merged class of bundled SDK internals filed under this name (not in the tree); called members only: the audio processor chain. */
package hu.selronia.tibowa.db;

import processing.FilterHost;

public class AppDatabase2 {
    public final FilterHost[] processors;

    public AppDatabase2(FilterHost[] processors) {
        this.processors = processors;
        this.first = null;
        this.second = null;
        this.third = null;
        this.kind = -1;
    }

    /** The three-value kinds of the merged class (22: RecordConstants' empty record, all three null): the values and the kind are kept. */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public AppDatabase2(Object first, Object second, Object third, int kind) {
        this.processors = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** The install-referrer job's parts as the referrer task reads them: the client, the provider and the context. */
    public Object referrerClient;
    public Object infoProvider;
    public Object context;
}
