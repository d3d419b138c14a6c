/*
 * Passes the given data to revenueEvents.emit from a suspending context.
 */
package com.moloco.sdk.internal.ilrd.provider

import com.moloco.sdk.internal.ilrd.IlrdData

internal suspend fun MaxRevenueProvider.emitIlrdData(ilrdData: IlrdData) {
    revenueEvents.emit(ilrdData)
}
