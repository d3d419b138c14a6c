/*
 * Answers every call on a fallback ad proxy with a default value and records which proxies belong
 * to which ad, listener or parent proxy. Primitive methods return their type's zero value, String
 * methods return an empty string, and other methods return a proxy run by this same handler.
 * Because every returned proxy shares this handler, the maps proxyToAd and proxyToTarget fill in
 * as the caller chains calls. Void calls that match a listed method hand the proxy and proxyToAd
 * to DynamicLoaderFallback.reportError.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles calls on fallback ad proxies: returns default values, creates proxies for returned
 * interfaces, keeps track of proxies, their ads and listeners, and reports errors on known calls.
 */
public final class AdProxyHandler implements InvocationHandler {

  public final ArrayList voidMethods;
  public final HashMap proxyToAd;
  public final ArrayList adListenerMethods;
  public final ArrayList apiProxyMethods;
  public final HashMap proxyToTarget;
  public final ArrayList targetMethods;
  public final ArrayList adMethods;
  public final Method loadAdMethod;
  public final Method registerAdMethod;

  public AdProxyHandler(
           ArrayList voidMethods,
           HashMap proxyToAd,
           ArrayList adListenerMethods,
           ArrayList apiProxyMethods,
           HashMap proxyToTarget,
           ArrayList targetMethods,
           ArrayList adMethods,
           Method loadAdMethod,
           Method registerAdMethod) {
    this.voidMethods = voidMethods;
    this.proxyToAd = proxyToAd;
    this.adListenerMethods = adListenerMethods;
    this.apiProxyMethods = apiProxyMethods;
    this.proxyToTarget = proxyToTarget;
    this.targetMethods = targetMethods;
    this.adMethods = adMethods;
    this.loadAdMethod = loadAdMethod;
    this.registerAdMethod = registerAdMethod;
  }

  @Override
  public final Object invoke(final Object proxy, final Method method, final Object[] args) {
    if (method.getReturnType().isPrimitive()) {
      if (!method.getReturnType().equals(void.class)) {
        // A one-element array of a primitive type starts out holding that type's default, so an
        // int method returns 0 and a boolean method returns false.
        return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
      }
      // Each loop stops at the first match for which reportError returns true. The second loop
      // runs whether or not the first one broke out, so one void call can reach reportError once
      // per list.
      for (Method voidMethodRef : (ArrayList<Method>) voidMethods) {
        if (DynamicLoaderFallback.equalsMethods(method, voidMethodRef) && DynamicLoaderFallback.reportError(proxy, proxyToAd)) {
          break;
        }
      }
      for (Method adListenerMethodRef : (ArrayList<Method>) adListenerMethods) {
        if (DynamicLoaderFallback.equalsMethods(method, adListenerMethodRef) && DynamicLoaderFallback.reportError(proxy, proxyToAd)) {
          break;
        }
      }
      return null;
    } else if (method.getReturnType().equals(String.class)) {
      return "";
    } else {
      final Object result;
      // A method that returns the proxy's own first interface gets back the same proxy, so chained
      // builder-style calls all act on one object.
      if (method
          .getReturnType()
          .equals(proxy.getClass().getInterfaces()[0])) {
        result = proxy;
      } else {
        // Giving the new proxy this handler lets its later calls read and write the same shared
        // maps.
        result =
          Proxy.newProxyInstance(
            DynamicLoaderFallback.class.getClassLoader(),
              new Class[] {method.getReturnType()},
            this);
      }
      for (Method apiProxyMethodRef : (ArrayList<Method>) apiProxyMethods) {
        if (DynamicLoaderFallback.equalsMethods(method, apiProxyMethodRef)) {
          // The first argument is cast to AdListener and stored under the target recorded for this
          // proxy. The key is null if the proxy was never entered in proxyToTarget.
          DynamicLoaderFallback.sApiProxyToAdListenersMap.put(proxyToTarget.get(proxy), (AdListener) args[0]);
          break;
        }
      }
      // There is no break here, so several matching entries each rewrite the same mapping from
      // result to proxy.
      for (Method targetMethodRef : (ArrayList<Method>) targetMethods) {
        if (DynamicLoaderFallback.equalsMethods(method, targetMethodRef))
          proxyToTarget.put(result, proxy);
      }
      for (Method adMethodRef : (ArrayList<Method>) adMethods) {
        if (DynamicLoaderFallback.equalsMethods(method,adMethodRef)) {
          // Every Ad argument is stored under the result, and a later Ad argument overwrites an
          // earlier one.
          for (Object arg : args) {
            if (arg instanceof Ad) {
              proxyToAd.put(result, (Ad) arg);
            }
          }
        }
      }
      // For the load and register methods, the second argument is keyed to the Ad passed as the
      // first argument.
      if (DynamicLoaderFallback.equalsMethods(method, loadAdMethod)) {
        proxyToAd.put(args[1], (Ad) args[0]);
      }
      if (DynamicLoaderFallback.equalsMethods(method, registerAdMethod)) {
        proxyToAd.put(args[1], (Ad) args[0]);
      }
      return result;
    }
  }
}
