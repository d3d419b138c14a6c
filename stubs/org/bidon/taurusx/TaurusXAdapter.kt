// Stand-in for the TaurusX network adapter of the mediation SDK (an outside ad network that is not
// linked): it has no bidding token to give, as an ad network that never fills.
package org.bidon.taurusx

class TaurusXAdapter {
    suspend fun getTokenAsync(adUnitId: String): String? = null
}
