/*
 * Immutable value pairing a required group number with an optional data offset.
 */
package ads.store

internal data class ObjectLocation(
    val group: Int,
    val dataOffset: Int?,
)
