/*
 * Static helpers used across the app for context lookup, permission checks, JSON conversion,
 * hashing, hex formatting, system service and version lookups, number parsing and quiet stream
 * cleanup. Two shared handlers dispatch work, one on the main looper and one on a background
 * HandlerThread created when the class loads. Several helpers report failures to
 * HttpFacade.reportError rather than throwing, and hand back null, false or nothing instead.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tasks.CodeTask;

import app.dispatch2.LayoutInflaters;

import cache.CacheHolder;

import display.DisplayUtils;

import io.bidmachine.SimpleContextProvider;
import io.bidmachine.util.AppUtilsKt;
import io.bidmachine.util.prn_2;

import java.io.Closeable;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public abstract class AppUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    public static Context findActivityContext(@NonNull Context context, @Nullable View view) {
        // Preference order: the Activity found by SimpleContextProvider, then the context of the
        // root returned by prn_2.finally_, then the view's own context, then the context passed
        // in.
        Activity activity = new SimpleContextProvider(context).getActivity();
        if (activity != null) {
            return activity;
        }
        if (view != null) {
            View root = prn_2.finally_(view);
            if (root != null) {
                return root.getContext();
            }
            return view.getContext();
        }
        return context;
    }

    public static boolean isListEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean hasPermission(@NonNull Context context, @Nullable String permission) {
        boolean result = false;
        // A null or empty permission name yields false without asking the system, and any
        // exception from checkPermission also leaves the result false.
        if (!TextUtils.isEmpty(permission)) {
            try {
                result = context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    public static HashMap<String, String> jsonToMap(@NonNull JSONObject jsonObject) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // opt returns null only for absent keys, so an explicit JSON null is kept as the
            // string "null", and nested objects and arrays become their JSON text through
            // toString.
            Object object = jsonObject.opt(key);
            if (object != null) {
                map.put(key, object.toString());
            }
        }
        return map;
    }

    public static String hashMd5(@NonNull String value) {
        byte[] bytes;
        // getBytes uses the platform default charset, so the hash of non-ASCII text depends on it.
        byte[] data = value.getBytes();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            bytes = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            HttpFacade.reportError(e);
            bytes = null;
        }
        // The 16 digest bytes are read as a signed big-endian number, made non-negative with abs
        // and written in base 36, so the text is short and never starts with a minus sign.
        return new BigInteger(bytes).abs().toString(36);
    }

    public static void runOnMainThread(@NonNull Runnable task) {
        // Runs inline when already on the main thread, so the task has finished by the time the
        // call returns; from any other thread it is only queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static final Handler backgroundHandler;

    static {
        // The lowercase digit table is built but never kept.
        "0123456789abcdef".toCharArray();
        // All background tasks share this one thread's looper, so they run one after another in
        // posting order.
        HandlerThread thread = LayoutInflaters.createHandlerThread("BackgroundHandlerThread");
        backgroundHandler = new Handler(thread.getLooper());
    }

    public static void runOnBackgroundThread(@NonNull Runnable task) {
        if (Looper.myLooper() == backgroundHandler.getLooper()) {
            task.run();
        } else {
            backgroundHandler.post(task);
        }
    }

    public static boolean isHttpUrl(@NonNull String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static final char[] HEX_DIGITS_UPPER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // The empty case must return early, because the buffer size 3n-1 would be -1 for zero
        // bytes.
        if (bytes.length == 0) {
            return "";
        }
        // Two digits per byte plus a colon between neighbours: {0x0A, 0xFF} gives "0A:FF", five
        // chars.
        char[] hexChars = new char[(bytes.length * 3) - 1];
        int index = 0;
        for (int i = 0, j = bytes.length, v; i < j; i++) {
            // Masking turns a negative byte such as -1 into 255, so the shift and mask index 0..15
            // and never a negative slot.
            v = bytes[i] & 0xFF;
            hexChars[index++] = HEX_DIGITS_UPPER[v >>> 4];
            hexChars[index++] = HEX_DIGITS_UPPER[v & 0x0F];
            if (i < bytes.length - 1) {
                hexChars[index++] = ':';
            }
        }
        return new String(hexChars);
    }

    public static ConnectivityManager getConnectivityManager(@NonNull Context context) {
        // Without ACCESS_NETWORK_STATE the method passes CodeTask(16) to HttpFacade.unsubscribe
        // and returns null; a failing getSystemService is reported and also returns null, so
        // callers must handle null.
        if (!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            HttpFacade.unsubscribe(new CodeTask(16));
            return null;
        }
        try {
            return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Throwable t) {
            HttpFacade.reportError(t);
        }
        return null;
    }

    @Nullable
    public static String appVersion;

    public static String getAppVersion(@NonNull Context context) {
        // Only a non-null versionName is cached; if the lookup fails or yields null the field
        // stays null and the next call queries the package manager again.
        if (appVersion == null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String value = packageInfo.versionName;
                if (value != null) {
                    appVersion = value;
                }
            } catch (Exception e) {
                HttpFacade.reportError(e);
            }
        }
        return appVersion;
    }

    public static Size getScreenSize(@NonNull Context context) {
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(context);
        return new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Nullable
    public static Float toFloat(@Nullable Object value) {
        if (value != null) {
            // Numbers convert directly (Integer 3 gives 3.0f); anything else is parsed from its
            // toString, so "2.5" gives 2.5f while "abc", an empty string or null give null.
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            }
            String string = value.toString();
            if (!TextUtils.isEmpty(string)) {
                try {
                    return Float.parseFloat(string);
                } catch (Throwable t) {
                    // ignore
                }
            }
        }
        return null;
    }

    public static final CacheHolder sharedCache = new CacheHolder(new CodeTask(17));

    public static String cachedToken;

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            // Close failures are reported, not thrown, so cleanup in a finally block cannot
            // replace an earlier exception.
            try {
                closeable.close();
            } catch (Exception e) {
                HttpFacade.reportError(e);
            }
        }
    }

    public static void flushQuietly(@Nullable OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.flush();
            } catch (Exception e) {
                HttpFacade.reportError(e);
            }
        }
    }

    /**
     * The value a fraction of the way from start to end, the fraction held to 0..1 so the result
     * stays between the two: clamp(10, 20, 0.25) is 12.5, clamp(10, 20, 2) is 20.
     */
    public static float clamp(float start, float end, float fraction) {
        return AppUtilsKt.lerp(start, end, Math.max(0f, Math.min(1f, fraction)));
    }

}
