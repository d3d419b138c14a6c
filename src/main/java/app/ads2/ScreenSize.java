/*
 * Reports screen sizes in pixels from a WindowManager and DisplayMetrics: getRealSize gives the
 * whole display, while getDeviceSize on API 30 and later gives the area left after navigation bars
 * and cutouts. The API level is read on each call to choose between window metrics and the older
 * display metrics, and any exception is logged and turned into a 0 by 0 size.
 */
package app.ads2;

import android.graphics.Insets;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenSize {
    public final WindowManager windowManager;
    public final DisplayMetrics displayMetrics;
    public final Function0<Integer> sdkIntProvider;
    /**
     * Buffer reused by every getRealSize call below API 30 and overwritten each time.
     */
    public final DisplayMetrics scratchMetrics;
    public final float density;
    public final int densityDpi;

    public ScreenSize(WindowManager windowManager, DisplayMetrics displayMetrics) {
        this.windowManager = windowManager;
        this.displayMetrics = displayMetrics;
        this.sdkIntProvider = ApiLevelProvider.INSTANCE;
        this.scratchMetrics = new DisplayMetrics();
        // Copied once, so later changes to displayMetrics do not reach these fields.
        this.density = displayMetrics.density;
        this.densityDpi = displayMetrics.densityDpi;
    }

    public final DisplaySize getRealSize() {
        try {
            int sdkInt = sdkIntProvider.invoke();
            WindowManager manager = windowManager;
            if (sdkInt >= 30) {
                Rect bounds = manager.getCurrentWindowMetrics().getBounds();
                return new DisplaySize(bounds.width(), bounds.height());
            } else {
                // Starts from a copy of displayMetrics, so the result falls back to its size when
                // there is no default display.
                scratchMetrics.setTo(displayMetrics);
                @SuppressWarnings("deprecation")
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getRealMetrics(scratchMetrics);
                }
                return new DisplaySize(scratchMetrics.widthPixels, scratchMetrics.heightPixels);
            }
        } catch (Exception e) {
            AdLog.error("Cannot create size", e);
            return new DisplaySize(0, 0);
        }
    }

    public final DisplaySize getDeviceSize() {
        try {
            int sdkInt = sdkIntProvider.invoke();
            WindowManager manager = windowManager;
            if (sdkInt >= 30) {
                return currentWindowSize(manager);
            } else {
                // Below API 30 no insets are subtracted; the size is whatever displayMetrics
                // already holds.
                return new DisplaySize(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
        } catch (Exception e) {
            AdLog.log(LogLevel2.ERROR, "Cannot create device size", e);
            return new DisplaySize(0, 0);
        }
    }

    /**
     * Uses API 30 window metrics, so callers must check the level first, as getDeviceSize does.
     */
    public static DisplaySize currentWindowSize(WindowManager manager) {
        @SuppressWarnings("deprecation")
        WindowMetrics metrics = manager.getCurrentWindowMetrics();
        Intrinsics.checkNotNullExpressionValue(metrics, "getCurrentWindowMetrics(...)");
        WindowInsets insets = metrics.getWindowInsets();
        Intrinsics.checkNotNullExpressionValue(insets, "getWindowInsets(...)");
        // Ignoring visibility counts bar and cutout space even while the bars are hidden, so the
        // size stays stable.
        Insets systemBars = insets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout()
        );
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsetsIgnoringVisibility(...)");
        int insetsWidth = systemBars.right + systemBars.left;
        int insetsHeight = systemBars.top + systemBars.bottom;
        Rect bounds = metrics.getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        // Example: bounds of 1080 by 2400 with insets top 80 and bottom 126 give 1080 by 2194.
        return new DisplaySize(bounds.width() - insetsWidth, bounds.height() - insetsHeight);
    }
}
