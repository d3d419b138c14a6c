/* Stand-in for an interface of the AppMetrica SDK (the SDK is not in the app); called members only.
 * A function of one value that may throw. */
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable {
    Object apply(Object value) throws Throwable;
}
