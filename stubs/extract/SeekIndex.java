/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package extract;

/** A stream's seek points. */
public interface SeekIndex {
}
