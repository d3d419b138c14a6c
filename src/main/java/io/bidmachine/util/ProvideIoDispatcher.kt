/*
 * Reads the holder's IO provider on each call and casts its result, throwing ClassCastException
 * for a non-dispatcher value.
 */
package io.bidmachine.util

import kotlinx.coroutines.CoroutineDispatcher

internal class ProvideIoDispatcher(private val holder: DispatcherHolder) : () -> CoroutineDispatcher {

    override fun invoke(): CoroutineDispatcher =
        holder.ioProvider.invoke() as CoroutineDispatcher

}
