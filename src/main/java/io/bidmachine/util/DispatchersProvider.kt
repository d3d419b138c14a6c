/*
 * Supplies Dispatchers.Default typed as Any?, for callers that cast it.
 */
package io.bidmachine.util

import kotlinx.coroutines.Dispatchers

internal object DispatchersProvider: () -> Any? {

    override fun invoke(): Any? = Dispatchers.Default

}
