/* Stand-in for a bundled Compose text internal (machine-made name); called members only. */
package text.style;

import android.text.Layout;

/** The result of laying out a text: line positions through its paragraphs. */
public final class TextLayoutHolder {
    public final LayoutState layoutState;

    public TextLayoutHolder(LayoutState layoutState) {
        this.layoutState = layoutState;
    }

    private CacheEntry entryOfLine(int line) {
        layoutState.checkLineIndex(line);
        return layoutState.entries.get(SleepRecord.findByLine(line, layoutState.entries));
    }

    public float getLineTop(int line) {
        CacheEntry entry = entryOfLine(line);
        return entry.lineInfo.layout.layout.getLineTop(line - entry.startLine) + entry.top;
    }

    public int getLineStart(int line) {
        CacheEntry entry = entryOfLine(line);
        return entry.lineInfo.layout.layout.getLineStart(line - entry.startLine) + entry.startIndex;
    }

    /** The line's end offset; with visibleEnd, trailing white space is left out. */
    public int getLineEnd(int line, boolean visibleEnd) {
        CacheEntry entry = entryOfLine(line);
        Layout layout = entry.lineInfo.layout.layout;
        int local = line - entry.startLine;
        return (visibleEnd ? layout.getLineVisibleEnd(local) : layout.getLineEnd(local)) + entry.startIndex;
    }
}
