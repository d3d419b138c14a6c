/* Stand-in for a bundled Media3 internal (the HTTP data source factory, named so in the tree); called members only. */
package datasource;

/** Makes HTTP sources (kind 0). */
public final class BaseSourceFactory implements SourceFactory {
    public final int kind;

    public BaseSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Source createDataSource() {
        return new HttpSource();
    }

    /** A source over HTTP. */
    public static final class HttpSource implements Source {
    }
}
