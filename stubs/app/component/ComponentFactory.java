/* Stand-in for a bundled Media3 internal (a factory its default source factory loads by reflection), renamed into the tree;
 * called members only (none). */
package app.component;

public interface ComponentFactory {
}
