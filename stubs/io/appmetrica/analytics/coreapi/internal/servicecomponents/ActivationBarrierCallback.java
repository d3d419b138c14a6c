/* Stand-in for an interface of the AppMetrica SDK (the SDK is not in the app); called members only.
 * Told when the activation wait is over. */
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
