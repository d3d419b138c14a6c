/*
 * Tracks whether the device screen is on, using one shared receiver for SCREEN_ON and SCREEN_OFF
 * broadcasts that is registered at most once. register reads the current state from PowerManager
 * and then registers that receiver on the application context; the receiver then keeps screenOn
 * current and notifies the entries in listeners.
 */
package app.vast;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

import java.util.WeakHashMap;

public abstract class ScreenStateMonitor {

    /**
     * Weak keys let an entry drop out once its key is no longer referenced elsewhere; the receiver
     * holds this map's lock while it iterates.
     */
    public static final WeakHashMap listeners;
    public static final ScreenStateReceiver receiver;
    public static final IntentFilter filter;
    public static boolean screenOn;
    public static boolean registered;

    static {
        listeners = new WeakHashMap();
        receiver = new ScreenStateReceiver(0);
        IntentFilter intentFilter = new IntentFilter();
        filter = intentFilter;
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
    }

    public static synchronized void register(Context context) {

        // The method is already synchronized on the class, so the inner check always gives the
        // same answer as the outer one.
        if (!registered) {
            synchronized (ScreenStateMonitor.class) {
                if (!registered) {
                    // Seeds screenOn before any broadcast arrives.
                    screenOn = ((PowerManager) context.getSystemService("power"))
                            .isScreenOn();

                    // Registering on the application context keeps the registration independent of
                    // the lifetime of the caller's context.
                    context.getApplicationContext()
                            .registerReceiver(receiver, filter);

                    registered = true;
                }
            }
        }
    }
}
