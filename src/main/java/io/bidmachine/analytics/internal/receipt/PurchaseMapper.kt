/*
 * Turns the raw JSON strings of a PurchaseHistory into one list of Purchase2 records, newest
 * first. toSortedPurchases sends subscriptions and in-app entries through mapPurchases. That
 * method parses each string, marks it active or archived and passes it to a type-specific builder.
 * The builders read fields under keys that AdManager.decode supplies lazily.
 */
package io.bidmachine.analytics.internal.receipt

import io.bidmachine.analytics.internal.util.AdManager
import io.bidmachine.analytics.internal.ipc.PurchaseHistory
import org.json.JSONObject
import java.util.Date

object PurchaseMapper {

    /**
     * Lazy, so AdManager.decode runs only when the key is first read, and its result is reused
     * afterwards.
     */
    val idKey by lazy { AdManager.decode("cHJvZHVjdElk") }

    val purchaseTimeKey by lazy { AdManager.decode("cHVyY2hhc2VUaW1l") }

    val countKey by lazy { AdManager.decode("cXVhbnRpdHk=") }

    val autoRenewKey by lazy { AdManager.decode("YXV0b1JlbmV3aW5n") }

    /**
     * sortedByDescending is stable, so entries with equal times stay in input order: subscriptions
     * before in-app, and active before archived.
     */
    fun toSortedPurchases(purchaseHistory: PurchaseHistory): List<Purchase2> = (mapSubs(purchaseHistory.subs) + mapInapp(purchaseHistory.inapp))
        .sortedByDescending(Purchase2::purchaseTime)

    private fun mapInapp(inapp: PurchaseHistory.PurchaseType): List<Purchase2> =
        mapPurchases(inapp, PurchaseMapper::buildInapp)

    private fun mapSubs(subs: PurchaseHistory.PurchaseType): List<Purchase2> =
        mapPurchases(subs, PurchaseMapper::buildSubs)

    // Entries that fail to parse or to map are skipped.
    private fun mapPurchases(
        purchaseType: PurchaseHistory.PurchaseType,
        builder: (JSONObject, Boolean) -> List<Purchase2>,
    ): List<Purchase2> {
        val active = purchaseType.active.mapNotNull {
            runCatching { JSONObject(it) }.getOrNull()
        }.mapNotNull { runCatching { builder(it, true) }.getOrNull() }.flatten()
        val archived = purchaseType.archived.mapNotNull {
            runCatching { JSONObject(it) }.getOrNull()
        }.mapNotNull { runCatching { builder(it, false) }.getOrNull() }.flatten()

        return active + archived
    }

    private fun buildInapp(json: JSONObject, isActive: Boolean) = Purchase2(
        id = json.getString(idKey),
        type = Purchase2.PurchaseType.INAPP_CONSUMABLE,
        purchaseTime = Date(json.getLong(purchaseTimeKey)),
        isActive = isActive,
    ).let { template ->
        val count = json.optInt(countKey, 1)
        (0 until count).map { template.copy() }
    }

    private fun buildSubs(json: JSONObject, isActive: Boolean) = Purchase2(
        id = json.getString(idKey),
        type = if (json.optBoolean(autoRenewKey, false)) Purchase2.PurchaseType.SUBS_AUTO_RENEWABLE
        else Purchase2.PurchaseType.SUBS_NON_AUTO_RENEWABLE,
        purchaseTime = Date(json.getLong(purchaseTimeKey)),
        isActive = isActive,
    ).let { template ->
        val count = json.optInt(countKey, 1)
        (0 until count).map { template.copy() }
    }
}
