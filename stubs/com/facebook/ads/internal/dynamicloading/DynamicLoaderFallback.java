/* Stand-in for a class of the Audience Network SDK (the SDK is not in the app); called members only.
 * The tree takes its class loader for the proxies it builds; the fallback proxies' handler (AdProxyHandler) matches
 * methods with equalsMethods, records each ad proxy's listener in sApiProxyToAdListenersMap, and reportError tells
 * that listener, on the main thread, that the ad could not load (AdLoadErrorNotifier). */
package com.facebook.ads.internal.dynamicloading;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

public class DynamicLoaderFallback {
    public static final Map<Object, AdListener> sApiProxyToAdListenersMap =
            java.util.Collections.synchronizedMap(new WeakHashMap<Object, AdListener>());

    /** Whether two methods are the same by name and parameter types (no method matches null). */
    public static boolean equalsMethods(Method method, Method other) {
        return method != null && other != null && method.getName().equals(other.getName())
                && Arrays.equals(method.getParameterTypes(), other.getParameterTypes());
    }

    /** Tells the ad proxy's listener that its ad could not load; false when no listener was recorded for it. */
    public static boolean reportError(Object proxy, Map proxyToAd) {
        final AdListener listener = sApiProxyToAdListenersMap.get(proxy);
        if (listener == null) {
            return false;
        }
        Ad ad = (Ad) proxyToAd.get(proxy);
        new Handler(Looper.getMainLooper()).post(new AdLoadErrorNotifier(listener, ad));
        return true;
    }
}
