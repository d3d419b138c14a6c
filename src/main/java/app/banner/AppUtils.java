/*
 * Static helpers for the banner code: main-thread dispatch, quiet closing, view detaching, px and
 * dp handling, a screen-size test, a clamped random draw, and full-screen and inset setup for the
 * window of a given a_2. The window helpers touch views, so they belong on the main thread, which
 * runOnUiThread can reach through the shared main-looper Handler.
 */
package app.banner;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.a_2;

import java.io.Closeable;
import java.util.Random;

public abstract class AppUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(@NonNull Runnable runnable) {
        // Runs inline when already on the main thread; from any other thread it is only queued, so
        // it may not have run yet when this returns.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            // Every Throwable, unchecked errors included, is swallowed and only logged at error
            // level.
            AppLogHolder.logger.log(LogLevel.error, "Utils", e.toString());
        }
    }

    public static String rectToString(Rect rect) {
        // Rect(10, 20, 110, 70) gives "10,20,100,50": width and height, not right and bottom.
        return rect.left + "," + rect.top + "," + rect.width() + "," + rect.height();
    }

    public static void removeFromParent(@Nullable View view) {
        if (view != null && view.getParent() != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    public static Float parsePixels(@NonNull String msgLife) {
        // Only the px suffix is removed, so "12px" and "12" both give 12.0; any other text makes
        // Float.valueOf throw NumberFormatException.
        return Float.valueOf(msgLife.replace("px", ""));
    }

    public static int dpToPx(float dp, Context ctx) {
        // The cast truncates: 10 dp at density 2.625 is 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }

    public static boolean isTablet(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Each side in inches is pixels over dpi, and the diagonal follows by Pythagoras: 1080 x
        // 1920 px at 420 dpi is about 2.57 by 4.57 inches, a 5.24 inch diagonal, so below the 6.6
        // cutoff.
        double x = metrics.widthPixels / metrics.xdpi;
        double y = metrics.heightPixels / metrics.ydpi;
        double screenInches = Math.sqrt(x * x + y * y);

        return screenInches >= 6.6;
    }

    public static double nextGaussianClamped(Random random, float centerMean) {
        double u1 = Math.abs((random.nextLong() % 100000 + 1) / 100000d);
        double u2 = Math.abs((random.nextLong() % 100000 + 1) / 100000d);
        // Box-Muller transform: two uniforms in [0, 1] give a standard normal z.
        double z = Math.sqrt(-2 * Math.log(u1)) * Math.sin(2 * Math.PI * u2);
        final double step = 0.1f;

        double a = centerMean;

        // Centers from 0.4 to 0.6 get symmetric normal noise, so 0.5 with z = 1.2 gives 0.62.
        // Lower centers rise and higher ones fall by step / z², which is large when z is small, so
        // 0.2 with z = 0.5 gives 0.6.
        if (a >= 0.4 && a <= 0.6) {
            a += z * step;
        } else if (a < 0.4) {
            a += step / (z * z);
        } else {
            a -= step / (z * z);
        }

        // A z of exactly 0 makes the step infinite, which this clamp turns into 1 for low centers
        // and 0 for high ones.
        a = Math.min(1, Math.max(0, a));

        return a;
    }

    public static void enterImmersiveMode(@NonNull a_2 activity) {
        // Window features must be requested before the content view is set.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = activity.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Both branches hide only the status bar; the insets controller is used from API 30
            // on, the fullscreen flags below that.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController insetsController = window.getDecorView().getWindowInsetsController();
                if (insetsController != null) {
                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            } else {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();

        if (view == null) {
            // With nothing focused, a new unattached View supplies the window token instead.
            view = new View(activity);
        }

        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void applyWindowInsetsPadding(@NonNull a_2 activity) {
        // Below API 34 this method does nothing.
        if (Build.VERSION.SDK_INT >= 34) {
            Window window = activity.getWindow();

            if (window != null) {
                View decorView = window.getDecorView();

                // Pads the decor view by the system-bar and cutout insets; the following
                // requestApplyInsets makes the padding take effect at once.
                decorView.setOnApplyWindowInsetsListener(
                        new InsetsPaddingListener(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout())
                );
                decorView.requestApplyInsets();
            } else {
                final View view = activity.findViewById(android.R.id.content);

                view.setOnApplyWindowInsetsListener(
                        new InsetsPaddingListener(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout())
                );

                view.requestApplyInsets();
            }
        }
    }
}
