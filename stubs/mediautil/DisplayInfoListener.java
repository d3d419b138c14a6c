/* Stand-in for a bundled Media3 helper (renamed package); called members only. */
package mediautil;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

/**
 * Tells 5G (non-standalone) from LTE on API 31 and up: listens once for the display info and hands the
 * observer 10 for 5G-NSA, else 5 (LTE).
 */
public final class DisplayInfoListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final NetworkTypeObserver observer;
    private final TelephonyManager telephonyManager;

    private DisplayInfoListener(NetworkTypeObserver observer, TelephonyManager telephonyManager) {
        this.observer = observer;
        this.telephonyManager = telephonyManager;
    }

    public static void register(Context context, NetworkTypeObserver observer) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            mediautil.DisplayInfoListener listener = new mediautil.DisplayInfoListener(observer, telephonyManager);
            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), listener);
            // The listener hears the current display info at once and then lets go of it.
        } catch (RuntimeException e) {
            // Without the permission or the service the type stays LTE.
            observer.updateNetworkType(5);
        }
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean is5gNsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        observer.updateNetworkType(is5gNsa ? 10 : 5);
        telephonyManager.unregisterTelephonyCallback(this);
    }
}
