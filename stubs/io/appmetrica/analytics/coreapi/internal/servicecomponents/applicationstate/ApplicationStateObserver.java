/* Stand-in for a bundled AppMetrica internal: hears the app's visibility state change; called members only. */
package io.appmetrica.analytics.coreapi.internal.servicecomponents.applicationstate;

public interface ApplicationStateObserver {
    void onApplicationStateChanged(ApplicationState state);
}
