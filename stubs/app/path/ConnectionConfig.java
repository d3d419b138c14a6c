/* Stand-in for a bundled Media3 internal (the description of the data a chunk loads, DataSpec, named so in the tree); called members only. */
package app.path;

public final class ConnectionConfig {
}
