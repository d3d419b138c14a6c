/*
 * Forwards each application state change to the static method a on m_2, passing along both the
 * held manager and the new state.
 */
package appstate;

import io.appmetrica.analytics.billing.impl.m_2;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.applicationstate.ApplicationState;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.applicationstate.ApplicationStateObserver;

public final class ApplicationStateListener implements ApplicationStateObserver {
        
        /**
         * Set once in the constructor and handed back on every state change.
         */
        public final m_2 manager;
        
        public ApplicationStateListener(final m_2 manager) {
            this.manager = manager;
        }
        
        @Override
        public final void onApplicationStateChanged(final ApplicationState applicationState) {
            m_2.a(this.manager, applicationState);
        }
    }
