/* Stand-in for a bundled Media3 internal (the data source that counts what a chunk reads, StatsDataSource, named so in the tree): wraps the chunk's reader; called members only. */
package app.path;

public final class PathDataSource {
    public final PathReader upstream;

    public PathDataSource(PathReader upstream) {
        this.upstream = upstream;
    }
}
