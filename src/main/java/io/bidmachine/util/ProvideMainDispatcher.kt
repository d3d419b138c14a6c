/*
 * Reads the holder's main provider on each call and casts its result, throwing ClassCastException
 * for a non-dispatcher value.
 */
package io.bidmachine.util

import kotlinx.coroutines.CoroutineDispatcher

internal class ProvideMainDispatcher(private val holder: DispatcherHolder) : () -> CoroutineDispatcher {

    override fun invoke(): CoroutineDispatcher =
        holder.mainProvider.invoke() as CoroutineDispatcher

}
