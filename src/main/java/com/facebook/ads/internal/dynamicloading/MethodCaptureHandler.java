package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Records the last method other than toString invoked on a proxy instance. */
public final class MethodCaptureHandler implements InvocationHandler {

 public final MethodCapture owner;

  public MethodCaptureHandler(MethodCapture owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke( Object proxy,  Method method,  Object[] args) {
    if (!"toString".equals(method.getName())) {
      // Ignore Object#toString().
      // The method is never invoked on the mock so this invocation returns no value.
        owner.invokedMethod = method;
      }
    // Returns null for every call, so a method with a primitive return type makes the proxy throw
    // NullPointerException.
    return null;
  }
}
