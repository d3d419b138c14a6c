/* Stand-in for a bundled Media3 internal (a data source factory, named so in the tree); called members only. */
package datasource;

public interface SourceFactory {
    Source createDataSource();
}
