/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package state;

/** An object whose value snapshots track. */
public interface StateObject {
    Object getValue();
}
