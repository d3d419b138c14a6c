/* Stand-in for a bundled Moloco internal (a composable slot, named so in the tree); called members only. */
package slots;

public interface OverlaySlot {
}
