/* Stand-in for a bundled AppMetrica internal (the app's visibility state); called members only (none). */
package io.appmetrica.analytics.coreapi.internal.servicecomponents.applicationstate;

public final class ApplicationState {
}
