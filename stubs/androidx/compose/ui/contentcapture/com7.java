/* Stand-in for a bundled Compose UI internal (a content capture event, machine-made name); called members only. */
package androidx.compose.ui.contentcapture;

/** A node that appeared or disappeared: its semantics id, the time, the type and its structure (appear only). */
public final class com7 {
    public final int id;
    public final long timestamp;
    public final com8_2 type;
    public final Object structure;

    public com7(int id, long timestamp, com8_2 type, Object structure) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structure = structure;
    }
}
