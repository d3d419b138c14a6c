/*
 * Registers one receiver for screen on and screen off broadcasts, records whether the screen was
 * on at that moment, and keeps a weak map of listeners.
 */
package vast;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

import app.vast.ScreenStateReceiver;

import java.util.WeakHashMap;

public abstract class ScreenStateMonitor {
  public static final WeakHashMap listeners = new WeakHashMap();
  public static final ScreenStateReceiver screenReceiver = new ScreenStateReceiver(1);
  public static final IntentFilter screenFilter = new IntentFilter();
  public static boolean registered = false;
  public static boolean screenOn = false;
  static {
    screenFilter.addAction("android.intent.action.SCREEN_ON");
    screenFilter.addAction("android.intent.action.SCREEN_OFF");
  }
  
  /**
   * The registered flag makes every call after the first successful one do nothing.
   */
  public static synchronized void register(Context paramContext) {
    if (!registered)
      synchronized (ScreenStateMonitor.class) {
        if (!registered) {
          PowerManager pm = (PowerManager)paramContext.getSystemService(Context.POWER_SERVICE);
          screenOn = pm.isScreenOn();
          // Registering on the application context keeps the receiver independent of the caller's
          // context lifetime.
          paramContext.getApplicationContext().registerReceiver(screenReceiver, screenFilter);
          // The flag is set only after registration returns, so if registration throws, a later
          // call tries again.
          registered = true;
        }
      }
  }
}
