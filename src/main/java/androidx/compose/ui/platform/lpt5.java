package androidx.compose.ui.platform;

import android.content.pm.ApplicationInfo;
import android.os.Process;

import app.device.AppContext;
import app.device.AppState;
import app.device.StringDecoder;

/**
 * The minifier's merged runnable, by kind: 27 is the integrity probe that every screen posts on
 * create (BaseActivityAbstract); 1, 2, 3 and 5 end the process, posted by the integrity checks
 * once they found tampering.
 */
public final class lpt5 implements Runnable {
    public final int kind;

    public lpt5(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 27) {
            Process.killProcess(Process.myPid());
            return;
        }
        AppContext app = AppContext.instance;
        try {
            // The package must declare the running Application, and that class must lie in the
            // app's own package.
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0);
            if (app.getClass().getName().equals(info.className)
                    && app.getClass().getPackage().getName().startsWith(StringDecoder.prefix)) {
                return;
            }
        } catch (Exception ignored) {
        }
        // Forget the watch, then end the process.
        AppState.instance.settings.update(null, null);
        app.mainHandler.postDelayed(new lpt5(1), 1000L);
    }
}
