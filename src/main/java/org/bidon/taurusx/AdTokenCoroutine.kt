/*
 * Fetches an ad unit's token and pairs it with the unit id.
 */
package org.bidon.taurusx

suspend fun AdTokenCoroutine(adUnitId: String, adapter:TaurusXAdapter): Pair<String, Any?> {

    val token = adapter.getTokenAsync(adUnitId)
    return Pair(adUnitId,token)
}
