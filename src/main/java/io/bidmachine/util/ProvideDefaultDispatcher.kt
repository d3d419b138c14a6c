/*
 * Reads the holder's default provider on each call and casts the result to CoroutineDispatcher,
 * throwing ClassCastException if it is another type.
 */
package io.bidmachine.util

import kotlinx.coroutines.CoroutineDispatcher

internal class ProvideDefaultDispatcher(private val holder: DispatcherHolder) : () -> CoroutineDispatcher {

    override fun invoke(): CoroutineDispatcher =
        holder.defaultProvider.invoke() as CoroutineDispatcher

}
