/* Stand-in for the BidMachine analytics SDK's purchase history record (in no file of the tree); called
 * members only: the subscriptions and one-time purchases, each as active and archived purchase JSON
 * texts (PurchaseMapper), and whether it holds none (StateDataSource). */
package io.bidmachine.analytics.internal.ipc

data class PurchaseHistory(
    val subs: PurchaseType,
    val inapp: PurchaseType,
) {
    data class PurchaseType(
        val active: List<String>,
        val archived: List<String>,
    )

    fun isEmpty(): Boolean =
        subs.active.isEmpty() && subs.archived.isEmpty() && inapp.active.isEmpty() && inapp.archived.isEmpty()
}
