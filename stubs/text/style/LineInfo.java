/* Stand-in for a bundled Compose text internal (machine-made name); called members only. */
package text.style;

import text.layout.ValidationResult;

/** A laid-out paragraph. */
public final class LineInfo {
    public final ValidationResult layout;

    public LineInfo(ValidationResult layout) {
        this.layout = layout;
    }
}
