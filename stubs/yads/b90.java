package yads;

import android.content.DialogInterface;

/**
 * Stand-in for the Yandex ads SDK's dialog button handlers (the SDK is not in the app), which the
 * minifier merged into DialogClickListener's cases 1 and 2; the app itself only uses case 0. The
 * positive button closes the dialog, the negative one cancels it.
 */
public final class b90 {
    private b90() {
    }

    public static void a(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void b(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
