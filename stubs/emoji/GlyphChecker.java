/* Stand-in for a bundled emoji2 internal (machine-made name); called members only. */
package emoji;

import android.text.TextPaint;

/** Tells whether the system font draws an emoji: a paint to ask, and a string builder per thread. */
public final class GlyphChecker {
    public static final ThreadLocal<StringBuilder> BUILDER = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();

    public GlyphChecker() {
        paint.setTextSize(10f);
    }
}
