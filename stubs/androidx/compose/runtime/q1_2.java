/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/** A slot table reader: the current group (catch_, negative when none) and each group's size (default_). */
public final class q1_2 {
    public int catch_ = -1;
    public int[] default_ = new int[0];

    /** The index after the group at the index. */
    public int static_(int index, int[] sizes) {
        return index + sizes[index];
    }
}
