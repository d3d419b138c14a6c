/* Stand-in for Glide's hardware bitmap policy (named so in the tree): one instance; a hardware bitmap is used only when
   allowed, on API 28 or later, for a known size and a source that needs no EXIF rotation; called members only. */
package app.image.parse;

import android.os.Build;

public final class DecodeHelper {
    private static final DecodeHelper INSTANCE = new DecodeHelper();

    private DecodeHelper() {
    }

    public static DecodeHelper getInstance() {
        return INSTANCE;
    }

    public boolean shouldUseHardware(int targetWidth, int targetHeight, boolean isHardwareConfigAllowed, boolean isExifOrientationRequired) {
        return isHardwareConfigAllowed && !isExifOrientationRequired && targetWidth > 0 && targetHeight > 0
                && Build.VERSION.SDK_INT >= 28;
    }
}
