/*
 * Supplies Dispatchers.Main typed as Any?, for callers that cast it.
 */
package io.bidmachine.util

import kotlinx.coroutines.Dispatchers

internal object DefaultDispatcherProvider : () -> Any? {

    override fun invoke(): Any? = Dispatchers.Main

}
