/* Stand-in for a bundled emoji2 internal (machine-made name); called members only. */
package emoji;

import java.nio.ByteBuffer;

/** One emoji's metadata: its table, and flags (low two bits: glyph not checked / none / present; 4: excluded). */
public final class EmojiData {
    public int flags;
    private final Table table;

    public EmojiData(Table table) {
        this.table = table;
    }

    public Table metadata() {
        return table;
    }

    /** A flat table of the metadata: a field's offset from the table's position in the buffer (0 when absent). */
    public static final class Table {
        public ByteBuffer buffer;
        public int position;

        public int offset(int field) {
            int vtable = position - buffer.getInt(position);
            return field < buffer.getShort(vtable) ? buffer.getShort(vtable + field) : 0;
        }
    }
}
