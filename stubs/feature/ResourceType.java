/* Stand-in for a bundled shape-morphing internal (a feature of a polygon's outline, a corner or an edge, named so in the tree); called members only (none). */
package feature;

public abstract class ResourceType {
}
