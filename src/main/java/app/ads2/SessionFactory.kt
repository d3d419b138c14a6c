/*
 * Stateless singleton; each call creates and returns a new SessionTracker.
 */
package app.ads2

import cylalix.SessionTracker

object SessionFactory : () -> Any {
    override fun invoke(): Any {
        return SessionTracker()
    }
}
