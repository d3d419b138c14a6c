/* Stand-in for a bundled Media3 internal (an audio processor, named so in the tree); called members only. */
package processing;

public interface FilterHost {
}
