/* Stand-in for a bundled Media3 internal (a data source factory, named so in the tree); called members only. */
package app.path;

/** Makes data sources; the tree calls it under both names. */
public interface PathSourceProvider {
    PathReader createDataSource();

    PathReader createReader();
}
