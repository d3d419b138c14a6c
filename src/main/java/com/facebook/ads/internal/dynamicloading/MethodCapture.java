/*
 * Creates proxies whose shared handler writes each invoked method into invokedMethod, so calling a
 * method on the proxy yields its Method object.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Captures any method invoked on a proxy instance. */
public final class MethodCapture {

     public MethodCapture() {}

   /**
    * Holds the most recent captured call and is overwritten on each new one.
    */
   public Method invokedMethod;

   public final MethodCaptureHandler handler = new MethodCaptureHandler(this);

     public final Object createProxy( Class<?> clazz) {
    return clazz.cast(
        Proxy.newProxyInstance(
            DynamicLoaderFallback.class.getClassLoader(),
            new Class[] {clazz},
            handler));
  }
}
