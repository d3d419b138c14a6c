/* Stand-in for a bundled Media3 internal (the tracks selected from one group, named so in the tree); no member of it is called. */
package selection;

public interface TrackSelection {
}
