/*
 * Supplies Dispatchers.IO typed as Any?, for callers that cast it.
 */
package io.bidmachine.util

import kotlinx.coroutines.Dispatchers

internal object DefaultContextProvider: () -> Any? {

    override fun invoke(): Any? = Dispatchers.IO

}
