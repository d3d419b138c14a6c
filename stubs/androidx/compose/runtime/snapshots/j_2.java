/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime.snapshots;

/** A snapshot state object that records the kinds of reader (bit flags) that read it. */
public class j_2 {
    private int readerKinds;

    public void recordReadIn_h_f27i8$runtime(int kind) {
        readerKinds |= kind;
    }

    public boolean isReadIn_h_f27i8$runtime(int kind) {
        return (readerKinds & kind) != 0;
    }
}
