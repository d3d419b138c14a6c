/* Stand-in for a bundled emoji2 internal (machine-made name); called members only. */
package glyphs;

import android.os.Build;

/** The platform level the glyph check reads. */
public final class GlyphCompat {
    public static final int LEVEL = Build.VERSION.SDK_INT;

    private GlyphCompat() {
    }
}
