/*
 * Holds one frame: an optional Logger2 value and an optional group offset.
 */
package ads.store

import source.Logger2

internal data class ComposeStackTraceFrame(
    val sourceInfo: Logger2?,
    val groupOffset: Int?
)
