/* Stand-in for androidx core's compat helpers under the minifier's merged name (ContextCompat's permission
   check and receiver registration, Canvas's reorder barriers on API 29+): each call is handed to the real one. */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** flags: ContextCompat.RECEIVER_EXPORTED (2) or RECEIVER_NOT_EXPORTED (4). */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
                                          String broadcastPermission, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, broadcastPermission, null, flags);
    }

    /** API 29+: Canvas.enableZ. */
    public static void insertReorderBarrier(Canvas canvas) {
        canvas.enableZ();
    }

    /** API 29+: Canvas.disableZ. */
    public static void insertInorderBarrier(Canvas canvas) {
        canvas.disableZ();
    }
}
