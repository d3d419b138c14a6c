/* Stand-in for a bundled Compose text internal (machine-made name); called members only. */
package text.style;

import java.util.ArrayList;

/** The layout of a text of several paragraphs. */
public final class LayoutState {
    /** What the layout was measured from. */
    public static final class Intrinsics {
        public final Object source;

        public Intrinsics(Object source) {
            this.source = source;
        }
    }

    public final Intrinsics intrinsics;
    public final ArrayList<CacheEntry> entries;
    public final int lineCount;

    public LayoutState(TextHolder text, ArrayList<CacheEntry> entries) {
        this.intrinsics = new Intrinsics(text);
        this.entries = entries;
        this.lineCount = entries.isEmpty() ? 0 : entries.get(entries.size() - 1).endLine;
    }

    public void checkLineIndex(int line) {
        if (line < 0 || line >= lineCount) {
            throw new IllegalArgumentException("lineIndex(" + line + ") is out of bounds [0, " + lineCount + ")");
        }
    }

    public void checkOffset(int offset) {
        int length = ((TextHolder) intrinsics.source).text.length();
        if (offset < 0 || offset > length) {
            throw new IllegalArgumentException("offset(" + offset + ") is out of bounds [0, " + length + "]");
        }
    }
}
