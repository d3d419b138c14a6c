/*
 * Adapts ProxyUtils to java.lang.reflect.Proxy: each call on the proxy is forwarded, with the
 * stored class and handler, to ProxyUtils.invokeProxyMethod, whose return value becomes the call's
 * result.
 */
package net.pubnative.lite.sdk.utils;

import java.lang.reflect.InvocationHandler;

public final class ProxyInvocationHandler implements InvocationHandler {

    public final Class proxyClass;
    public final ProxyUtils.ProxyMethodHandler handler;

    public ProxyInvocationHandler(Class proxyClass, ProxyUtils.ProxyMethodHandler handler) {
        this.proxyClass = proxyClass;
        this.handler = handler;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object proxy, java.lang.reflect.Method method, java.lang.Object[] args) {
        return ProxyUtils.invokeProxyMethod(proxyClass, handler, proxy, method, args);

    }
}
