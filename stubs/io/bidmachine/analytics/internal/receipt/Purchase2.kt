/* Stand-in for the BidMachine analytics SDK's purchase record (in no file of the tree; the tree names it
 * Purchase2); the members PurchaseMapper builds and sorts by. */
package io.bidmachine.analytics.internal.receipt

import java.util.Date

data class Purchase2(
    val id: String,
    val type: PurchaseType,
    val purchaseTime: Date,
    val isActive: Boolean,
) {
    enum class PurchaseType {
        INAPP_CONSUMABLE,
        SUBS_AUTO_RENEWABLE,
        SUBS_NON_AUTO_RENEWABLE,
    }
}
