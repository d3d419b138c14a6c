package capture;

import android.graphics.Bitmap;

/** Stand-in for the rendering SDK's view-capture callback: hears the captured bitmap, or that none came. */
public interface BitmapCaptureCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapFailed();
}
