/* Stand-in for a bundled Media3 internal (an HLS media playlist, named so in the tree); called members only. */
package playlist;

public class PatternHolder {
}
