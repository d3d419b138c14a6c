/* Stand-in for a bundled AppMetrica internal (the billing monitor, machine-made name); called members only.
 * The analytics SDK is not in the app: a state change has no purchases to look at and is ignored. */
package io.appmetrica.analytics.billing.impl;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.applicationstate.ApplicationState;

public final class m_2 {
    public static void a(m_2 manager, ApplicationState state) {
    }
}
