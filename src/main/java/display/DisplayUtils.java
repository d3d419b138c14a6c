package display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import capture.BitmapCaptureCallback;

/**
 * The ad SDK's display helpers; only the members the built code calls are here.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The metrics of the display the context's resources describe. */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * The display metrics of the context, as the Media3 helper's supplier kind 4 (androidx.media3.exoplayer.lpt2)
     * hands them out; no player builder of the tree asks for that kind.
     */
    public static DisplayMetrics from(Context context) {
        return getDisplayMetrics(context);
    }

    /**
     * Draws the laid-out view into a bitmap of the given config and hands it to the callback on the handler's
     * thread; a view with no size, or a draw that fails, gets onBitmapFailed instead.
     */
    public static void captureView(View view, Handler handler, Bitmap.Config config, BitmapCaptureCallback callback) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            handler.post(callback::onBitmapFailed);
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
            view.draw(new Canvas(bitmap));
        } catch (RuntimeException | OutOfMemoryError e) {
            handler.post(callback::onBitmapFailed);
            return;
        }
        handler.post(() -> callback.onBitmapLoaded(bitmap));
    }
}
