/*
 * Immutable pairing of a resource type with a float progress value.
 */
package feature

data class ProgressableFeature(
    val progress: Float,
    val feature: ResourceType
)
