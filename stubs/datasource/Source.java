/* Stand-in for a bundled Media3 internal (a data source, named so in the tree); called members only. */
package datasource;

import app.path.PathReader;

/** A data source (the tree names it PathReader too). */
public interface Source extends PathReader {
}
