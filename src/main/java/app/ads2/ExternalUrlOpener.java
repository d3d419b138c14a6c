/*
 * Reports whether any installed activity can handle a URL. It builds an intent from the factory,
 * sets the URL as its data, asks the package manager for matching activities, and returns true
 * when at least one is found. A null or empty URL returns false without a query, and any exception
 * during the lookup is logged and also yields false.
 */
package app.ads2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class ExternalUrlOpener {
    public final Function0 intentFactory;
    public final PackageManager packageManager;

    public ExternalUrlOpener(PackageManager packageManager) {
        Function0 factory = ViewIntentFactory.INSTANCE;
        factory.getClass();
        this.packageManager = packageManager;
        this.intentFactory = factory;
    }

    public final boolean canOpenUrl(String url) {
        Collection queryIntentActivities;
        if (url == null || url.length() == 0) {
            return false;
        }
        try {
            Intent intent = (Intent) this.intentFactory.invoke();
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            intent.setData(Uri.parse(url));
            PackageManager packageManager = this.packageManager;
            // From API 33 the query takes a ResolveInfoFlags object, while earlier versions take a
            // plain int. Both pass 65536, PackageManager.MATCH_DEFAULT_ONLY, so only activities
            // that accept the default category count.
            if (Build.VERSION.SDK_INT >= 33) {
                PackageManager.ResolveInfoFlags flags = PackageManager.ResolveInfoFlags.of(65536L);
                queryIntentActivities = packageManager.queryIntentActivities(intent, flags);
                queryIntentActivities.getClass();
            } else {
                queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
                queryIntentActivities.getClass();
            }
            return !queryIntentActivities.isEmpty();
        } catch (Exception e) {
            AdLog.error("Cannot open URL", e);
            return false;
        }
    }
}
