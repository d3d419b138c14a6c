/* Stand-in for a bundled Compose text internal (machine-made name); called members only. */
package text.layout;

import android.text.Layout;

/** One paragraph's laid-out text: the platform layout and its line count. */
public final class ValidationResult {
    public final Layout layout;
    public final int lineCount;
    /** The indent of the last line when it is ellipsized. */
    public float lastLineIndent;

    public ValidationResult(Layout layout) {
        this.layout = layout;
        this.lineCount = layout.getLineCount();
    }

    public float getLineBottom(int line) {
        return layout.getLineBottom(line);
    }

    public float getHorizontalPosition(int offset, boolean upstream) {
        return layout.getPrimaryHorizontal(offset);
    }
}
