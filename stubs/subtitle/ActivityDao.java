/* Stand-in for a bundled Media3 internal (the subtitle parser's output options, named so in the tree); called members only. */
package subtitle;

public final class ActivityDao {
}
