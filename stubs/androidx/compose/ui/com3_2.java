/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui;

/** Alignments: top start (final_) and centre (h). */
public final class com3_2 {
    public static final com9_2 final_ = new com9_2(-1f, -1f);
    public static final com9_2 h = new com9_2(0f, 0f);

    private com3_2() {
    }

    /** Two more of the alignments. */
    public static final com9_2 c = new com9_2(0f, 0f);
    public static final com9_2 g = new com9_2(1f, -1f);
}
