/* Stand-in for a bundled Moloco internal (a composable slot, named so in the tree); called members only. */
package slots;

public interface ContentSlot {
    void invoke(Object scope, boolean visible, Object state, Object first, Object second, androidx.compose.runtime.lpt3 composer, int changed);
}
