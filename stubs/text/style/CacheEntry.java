/* Stand-in for a bundled Compose text internal (machine-made name); called members only. */
package text.style;

/** A paragraph's place in the whole text: its characters, its lines and its top. */
public final class CacheEntry {
    public final LineInfo lineInfo;
    public final int startIndex;
    public final int endIndex;
    public final int startLine;
    public final int endLine;
    public final float top;

    public CacheEntry(LineInfo lineInfo, int startIndex, int endIndex, int startLine, int endLine, float top) {
        this.lineInfo = lineInfo;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLine = startLine;
        this.endLine = endLine;
        this.top = top;
    }

    /** The offset within this paragraph of a text offset, held to the paragraph's range. */
    public int toLocalOffset(int offset) {
        return Math.max(startIndex, Math.min(offset, endIndex)) - startIndex;
    }
}
