/* Stand-in for a bundled Media3 internal (a data source, named so in the tree); called members only. */
package app.path;

public interface PathReader {
}
