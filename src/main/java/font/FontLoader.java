package font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads bundled font resources. */
public final class FontLoader {
    private FontLoader() {
    }

    /** The font resource's typeface. */
    public static Typeface loadFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
