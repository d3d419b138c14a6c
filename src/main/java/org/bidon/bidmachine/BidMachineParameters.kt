/*
 * Carries the seller id, optional endpoint and optional placements as adapter parameters.
 */
package org.bidon.bidmachine

import params.ParamsMap
import org.bidon.sdk.adapter.AdapterParameters

internal data class BidMachineParameters(
    val sellerId: String,
    val endpoint: String?,
    val placements: ParamsMap?
) : AdapterParameters
