/* Stand-in for Coil's bitmap helpers (merged class): hardware config test and allocation size. */
package coil.util;

import android.graphics.Bitmap;
import android.os.Build;

public final class Com1_2 {
    private Com1_2() {
    }

    /** True for the hardware config (API 26+), which the app can't draw into. */
    public static boolean default_(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /** The bytes the bitmap holds. */
    public static int throws_(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (Exception ignored) {
            }
        }
        int bytesPerPixel = bitmap.getConfig() == Bitmap.Config.RGB_565 || bitmap.getConfig() == Bitmap.Config.ARGB_4444 ? 2 : 4;
        return bitmap.getWidth() * bitmap.getHeight() * bytesPerPixel;
    }
}
