/* Stand-in for a class of the HyBid (PubNative) SDK (the SDK is not in the app); called members only.
 * Runs a call made on a proxy: the Object methods answer for the proxy itself, every other method goes
 * to the handler. */
package net.pubnative.lite.sdk.utils;

import java.lang.reflect.Method;

public class ProxyUtils {
    public interface ProxyMethodHandler {
        Object handleMethod(Object proxy, Method method, Object[] args);
    }

    public static Object invokeProxyMethod(Class proxyClass, ProxyMethodHandler handler, Object proxy, Method method,
                                           Object[] args) {
        String name = method.getName();
        int count = args == null ? 0 : args.length;
        if ("equals".equals(name) && count == 1) {
            return proxy == args[0];
        }
        if ("hashCode".equals(name) && count == 0) {
            return System.identityHashCode(proxy);
        }
        if ("toString".equals(name) && count == 0) {
            return proxyClass.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
        }
        return handler.handleMethod(proxy, method, args);
    }
}
