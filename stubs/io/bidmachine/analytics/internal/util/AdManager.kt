/* Stand-in for the BidMachine analytics SDK's string helper (in no file of the tree): decode turns the
 * SDK's hidden key texts (PurchaseMapper's JSON keys) into plain ones. None is decoded here: the text is
 * handed back as it is given. */
package io.bidmachine.analytics.internal.util

internal object AdManager {
    fun decode(text: String): String = text
}
