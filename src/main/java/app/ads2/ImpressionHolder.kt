package app.ads2

import com.chartboost.sdk.internal.Model.CBError

/**
 * An Impression holding structure
 */
internal data class ImpressionHolder(
    val impression: DelegatingController?,
    val error: CBError.com2_2?,
)
